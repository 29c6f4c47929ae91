/** Waits up to timeoutNs for a capture result meeting the condition; the wait completes through the completer. */
package app.messaging.queue;

import androidx.concurrent.futures.Completer;

public final class CaptureResultWaiter {
    public Completer completer;
    public final long timeoutNs;
    public final CaptureResultCondition condition;

    public CaptureResultWaiter(long timeoutNs, CaptureResultCondition condition) {
        this.timeoutNs = timeoutNs;
        this.condition = condition;
    }
}
