/** Trigger for the focus and exposure sequence before a capture; {@code a} its timeout in ns. */
package app.messaging.queue;

import java.util.concurrent.TimeUnit;

public final class K_2 {
    public static final long a = TimeUnit.SECONDS.toNanos(1);
    public static int b;
}
