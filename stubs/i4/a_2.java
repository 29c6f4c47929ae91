/** Stand-in for ML Kit's Face: box {@code a}, eye-open values {@code d} (one eye) and {@code c} (other), head angles f, g, h. */
package i4;

import android.graphics.Rect;

public final class a_2 {
    public final Rect a;
    public final float c;
    public final float d;
    public final float f;
    public final float g;
    public final float h;

    public a_2(Rect box, float eyeOpen, float otherEyeOpen, float angleX, float angleY, float angleZ) {
        a = box;
        d = eyeOpen;
        c = otherEyeOpen;
        f = angleX;
        g = angleY;
        h = angleZ;
    }
}
