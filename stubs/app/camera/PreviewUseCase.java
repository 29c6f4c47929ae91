/** Stand-in for the preview use case; the surface it renders to does nothing here. */
package app.camera;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import app.cameraconfig.PreviewSettings;

public final class PreviewUseCase {
    public static final Executor DEFAULT_SURFACE_EXECUTOR = new Handler(Looper.getMainLooper())::post;
    public Executor surfaceExecutor;

    public PreviewUseCase(PreviewSettings settings) {
    }

    public void setSurfaceProvider(Object surfaceProvider) {
    }
}
