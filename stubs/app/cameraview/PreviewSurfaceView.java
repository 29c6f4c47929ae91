/** Stand-in for the camera preview view; its surface provider draws nothing. */
package app.cameraview;

import android.content.Context;
import android.widget.FrameLayout;

public final class PreviewSurfaceView extends FrameLayout {
    public PreviewSurfaceView(Context context) {
        super(context);
    }

    public Object getSurfaceProvider() {
        return this;
    }
}
