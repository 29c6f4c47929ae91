/** Stand-in for a surface output whose close future completes through its completer. */
package androidx.camera.core.processing;

import androidx.concurrent.futures.Completer;

public final class SurfaceOutputImpl {
    public Completer closeFutureCompleter;
}
