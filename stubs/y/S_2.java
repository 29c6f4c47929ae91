/** The camera image ({@code y.e0_2}) under the name the image readers use. */
package y;

import android.graphics.Bitmap;

public class S_2 extends e0_2 {
    public S_2(Bitmap frame) {
        super(frame, 0);
    }
}
