/** Watches an enabled state; holds the action to run once enabled. */
package app.sync;

public final class StateWatcher {
    public PendingAction pending;

    public void reset() {
        pending = null;
    }
}
