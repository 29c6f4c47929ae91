/** Stand-in for the camera thread checks: c() refuses any thread but the main one. */
package y;

import android.os.Looper;

public final class d_2 {
    public static void c() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
