/** Stand-in for the future helpers: d(value) a finished future, f() passes a future's outcome to a completer. */
package D;

import java.util.concurrent.Executor;

public final class f_2 {
    public static c3.b_2 d(Object value) {
        c3.b_2 future = new c3.b_2();
        future.complete(value);
        return future;
    }

    public static void f(boolean propagateCancel, c3.b_2 future, Q.i_2 completer, Executor executor) {
        future.whenCompleteAsync((value, failure) -> {
            if (failure == null) {
                completer.b(value);
            } else {
                completer.c(failure);
            }
        }, executor);
    }
}
