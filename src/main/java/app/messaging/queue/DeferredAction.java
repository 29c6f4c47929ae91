/*
 * Runnable that, when run, either applies the target controller's pending configuration value
 * (kind 0) or makes the controller refresh (any other kind).
 */
package app.messaging.queue;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final CameraController target;

    public DeferredAction(CameraController controller, int kind) {
        this.kind = kind;
        this.target = controller;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                this.target.apply(this.target.pendingConfig.value);
                return;
            }
        }
        // Reached for every kind except 0.
        this.target.refresh();
    }
}
