/** Stand-in for the completer of a resolver's future {@code a}: b(value) completes it, c(failure) fails it. */
package Q;

import com.google.common.util.concurrent.SettableFuture;

public class i_2 {
    public final SettableFuture a = SettableFuture.create();

    public boolean b(Object value) {
        return a.set(value);
    }

    public boolean c(Throwable failure) {
        return a.setException(failure);
    }
}
