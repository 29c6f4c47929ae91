/** Stand-in for CameraX's ImageProxy: one RGBA_8888 camera frame and its rotation, closed after analysis. */
package y;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class e0_2 implements AutoCloseable {
    public final int width;
    public final int height;
    public final int rotationDegrees;
    public final ByteBuffer buffer;
    public volatile boolean closed;

    public e0_2(Bitmap frame, int rotationDegrees) {
        this.width = frame.getWidth();
        this.height = frame.getHeight();
        this.rotationDegrees = rotationDegrees;
        this.buffer = ByteBuffer.allocate(frame.getByteCount());
        frame.copyPixelsToBuffer(buffer);
    }

    @Override
    public void close() {
        closed = true;
    }
}
