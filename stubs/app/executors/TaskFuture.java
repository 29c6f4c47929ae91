/** Stand-in for a settable task future. */
package app.executors;

import java.util.concurrent.CompletableFuture;

import app.futures.SettableResult;

public final class TaskFuture extends CompletableFuture<Object> implements SettableResult {
    @Override
    public boolean set(Object value) {
        return complete(value);
    }

    @Override
    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }
}
