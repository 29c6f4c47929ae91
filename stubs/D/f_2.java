/** Stand-in for the future helpers: d(value) a finished future, f() passes a future's outcome to a completer. */
package D;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class f_2 {
    public static ListenableFuture d(Object value) {
        return Futures.immediateFuture(value);
    }

    public static void f(boolean propagateCancel, ListenableFuture future, Q.i_2 completer, Executor executor) {
        Futures.addCallback(future, new FutureCallback<Object>() {
            @Override
            public void onSuccess(Object value) {
                completer.b(value);
            }

            @Override
            public void onFailure(Throwable failure) {
                completer.c(failure);
            }
        }, executor);
    }
}
