/** Stand-in for the completer of a resolver's future: set(value) completes it, setException(failure) fails it. */
package androidx.concurrent.futures;

import com.google.common.util.concurrent.SettableFuture;

public class Completer {
    public final SettableFuture future = SettableFuture.create();

    public boolean set(Object value) {
        return future.set(value);
    }

    public boolean setException(Throwable failure) {
        return future.setException(failure);
    }
}
