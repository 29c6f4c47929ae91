/** Stand-in for an image queue: readers announced under its lock; takeLatest(reader) adds the latest image to its images. */
package app.camera;

import java.util.ArrayList;
import java.util.List;

public final class ImageQueue {
    public final Object lock = new Object();
    public int pendingReaders;
    public final List<app.camera.ImageProxy> images = new ArrayList<>();

    public void takeLatest(app.camera.ImageReaderProxy reader) {
        app.camera.ImageProxy image = reader.acquireLatestImage();
        if (image != null) {
            synchronized (lock) {
                images.add(image);
            }
        }
    }
}
