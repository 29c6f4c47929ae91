/** Stand-in for the DRM event dispatcher: drmSessionManagerError(error) tells each listener. */
package androidx.media3.exoplayer.drm;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class DrmEventDispatcher {
    public final List<Consumer<Exception>> listeners = new CopyOnWriteArrayList<>();

    public void drmSessionManagerError(Exception error) {
        for (Consumer<Exception> listener : listeners) {
            listener.accept(error);
        }
    }
}
