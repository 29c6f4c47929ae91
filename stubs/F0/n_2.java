/** Stand-in for the DRM event dispatcher: e(error) tells each listener in {@code a}. */
package F0;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class n_2 {
    public final List<Consumer<Exception>> a = new CopyOnWriteArrayList<>();

    public void e(Exception error) {
        for (Consumer<Exception> listener : a) {
            listener.accept(error);
        }
    }
}
