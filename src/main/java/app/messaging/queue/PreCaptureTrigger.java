/** Trigger for the focus and exposure sequence before a capture; {@code TIMEOUT_NS} its timeout. */
package app.messaging.queue;

import java.util.concurrent.TimeUnit;

public final class PreCaptureTrigger {
    public static final long TIMEOUT_NS = TimeUnit.SECONDS.toNanos(1);
    public static int b;
}
