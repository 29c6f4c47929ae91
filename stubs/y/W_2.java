/** Stand-in for an image queue: {@code U} readers announced under lock {@code S}; e(reader) takes the latest image into {@code T}. */
package y;

import java.util.ArrayList;
import java.util.List;

public final class W_2 {
    public final Object S = new Object();
    public int U;
    public final List<app.camera.ImageProxy> T = new ArrayList<>();

    public void e(app.camera.ImageReaderProxy reader) {
        app.camera.ImageProxy image = reader.acquireLatestImage();
        if (image != null) {
            synchronized (S) {
                T.add(image);
            }
        }
    }
}
