/** Stand-in for the completer of a pending camera-control result. */
package futures;

import java.util.concurrent.CompletableFuture;

public final class ResultCompleter {
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    public boolean fail(Throwable cause) {
        return future.completeExceptionally(cause);
    }
}
