/** Stand-in for the capture session: its work runs on its executor. */
package androidx.camera.camera2.internal;

import java.util.concurrent.Executor;

public final class CaptureSession {
    public final Executor executor;

    public CaptureSession(Executor executor) {
        this.executor = executor;
    }
}
