/** Stand-in for the document scanner client: options {@code S} (also logged as {@code U}), component {@code T}, logger {@code V}; b() logs a failure. */
package h4;

import android.os.SystemClock;
import android.util.Log;

public final class b_2 {
    public static boolean X;
    public static int Y;
    public final g4.b_2 S;
    public final String T = "document-scanner";
    public final g4.b_2 U;
    public final c4.i_2 V = new c4.i_2();

    public b_2(g4.b_2 options) {
        this.S = options;
        this.U = options;
    }

    public void b(L2.g5_2 reason, long startElapsed, long startWallTime) {
        Log.d("GmsDocumentScannerImpl", reason + " after " + (SystemClock.elapsedRealtime() - startElapsed) + " ms");
    }
}
