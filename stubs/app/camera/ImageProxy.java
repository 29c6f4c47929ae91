/** Stand-in for CameraX's ImageProxy: one RGBA_8888 camera frame and its rotation, closed after analysis. */
package app.camera;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class ImageProxy implements AutoCloseable {
    public final int width;
    public final int height;
    public final int rotationDegrees;
    public final ByteBuffer buffer;
    public volatile boolean closed;

    public ImageProxy(Bitmap frame) {
        this(frame, 0);
    }

    public ImageProxy(Bitmap frame, int rotationDegrees) {
        this.width = frame.getWidth();
        this.height = frame.getHeight();
        this.rotationDegrees = rotationDegrees;
        this.buffer = ByteBuffer.allocate(frame.getByteCount());
        frame.copyPixelsToBuffer(buffer);
    }

    @Override
    public void close() {
        // Only marks the frame closed; unlike CameraX, where close hands the image back to its
        // reader, the buffer stays readable.
        closed = true;
    }
}
