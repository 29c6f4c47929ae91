/** Stand-in for ML Kit's InputImage over a bitmap; recordUsage(...) is its usage log, which keeps nothing here. */
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

public final class InputImage {
    public final Bitmap bitmap;

    public InputImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static void recordUsage(int format, int source, int height, int width, int bytes, int rotation, long startMs) {
    }
}
