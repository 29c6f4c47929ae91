/** Stand-in for a callback field that holds its target. */
package app.relay;

public final class CallbackHolder {
    public final Object target;

    public CallbackHolder(Object target) {
        this.target = target;
    }
}
