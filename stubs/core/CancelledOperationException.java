/** Stand-in for the camera control's "operation cancelled" failure. */
package core;

public final class CancelledOperationException extends Exception {
    public CancelledOperationException(String message) {
        super(message);
    }
}
