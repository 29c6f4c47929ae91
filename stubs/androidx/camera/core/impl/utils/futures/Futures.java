/** Stand-in for the camera's future helpers: immediateFuture(value) a finished future, propagateTransform() passes a future's outcome to a completer. */
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.Completer;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class Futures {
    public static ListenableFuture immediateFuture(Object value) {
        return com.google.common.util.concurrent.Futures.immediateFuture(value);
    }

    /**
     * propagateCancel is ignored, so cancelling the completer never cancels future, unlike
     * CameraX.
     */
    public static void propagateTransform(boolean propagateCancel, ListenableFuture future, Completer completer, Executor executor) {
        com.google.common.util.concurrent.Futures.addCallback(future, new FutureCallback<Object>() {
            @Override
            public void onSuccess(Object value) {
                completer.set(value);
            }

            @Override
            public void onFailure(Throwable failure) {
                completer.setException(failure);
            }
        }, executor);
    }
}
