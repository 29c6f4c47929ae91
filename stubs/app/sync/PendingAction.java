/** An action waiting for its watcher to be enabled. */
package app.sync;

public interface PendingAction {
    void execute();
}
