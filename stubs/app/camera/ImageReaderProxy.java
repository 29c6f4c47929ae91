/** Stand-in for the camera image reader: gives its latest image, or null when none is waiting. */
package app.camera;

public interface ImageReaderProxy {
    ImageProxy acquireLatestImage();

    /** Told when the reader has an image waiting. */
    interface OnImageAvailableListener {
        void onImageAvailable(ImageReaderProxy reader);
    }
}
