/** Stand-in for the API manager's posted task: kind 7 hands an outcome to its queue. */
package dispatch;

import app.messaging.queue.TopicOperationQueue;

public final class DispatchRunnable implements Runnable {
    private final int kind;
    private final Object target;
    private final Object argument;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind != 7) throw new IllegalStateException("kind " + kind);
        ((TopicOperationQueue) target).deliverOutcome((results.ConnectionOutcome) argument);
    }
}
