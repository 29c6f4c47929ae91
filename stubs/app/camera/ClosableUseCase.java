/** Stand-in for a camera use case; its close future. */
package app.camera;

public final class ClosableUseCase {
    public final com.google.common.util.concurrent.SettableFuture closeFuture = com.google.common.util.concurrent.SettableFuture.create();
}
