/** Stand-in for ML Kit's InputImage over a bitmap; a(...) is its usage log, which keeps nothing here. */
package e4;

import android.graphics.Bitmap;

public final class a_2 {
    public final Bitmap bitmap;

    public a_2(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static void a(int format, int source, int height, int width, int bytes, int rotation, long startMs) {
    }
}
