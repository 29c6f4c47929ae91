/** Stand-in for an async function from a value to a future. */
package D;

public interface a_2 {
    com.google.common.util.concurrent.ListenableFuture apply(Object value);
}
