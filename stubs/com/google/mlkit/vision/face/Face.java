/** Stand-in for ML Kit's Face: its box, the eye-open values of both eyes and the head angles. */
package com.google.mlkit.vision.face;

import android.graphics.Rect;

public final class Face {
    public final Rect boundingBox;
    public final float secondEyeOpenProbability;
    public final float firstEyeOpenProbability;
    public final float headEulerAngleX;
    public final float headEulerAngleY;
    public final float headEulerAngleZ;

    public Face(Rect box, float eyeOpen, float otherEyeOpen, float angleX, float angleY, float angleZ) {
        boundingBox = box;
        firstEyeOpenProbability = eyeOpen;
        secondEyeOpenProbability = otherEyeOpen;
        headEulerAngleX = angleX;
        headEulerAngleY = angleY;
        headEulerAngleZ = angleZ;
    }
}
