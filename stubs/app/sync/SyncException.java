/** Stand-in for the guard's failure to enter its critical section. */
package app.sync;

public final class SyncException extends RuntimeException {
    public SyncException(String message, Throwable cause) {
        super(message, cause);
    }
}
