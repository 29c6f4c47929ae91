/** Stand-in for a source of fresh bounds rectangles. */
package layout;

import android.graphics.Rect;

public interface BoundsSource {
    Rect createBounds();
}
