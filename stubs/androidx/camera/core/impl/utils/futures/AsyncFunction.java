/** Stand-in for an async function from a value to a future. */
package androidx.camera.core.impl.utils.futures;

public interface AsyncFunction {
    com.google.common.util.concurrent.ListenableFuture apply(Object value);
}
