package app.messaging.queue;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The camera control: capture listeners, the pending configuration value, the configuration
 * applied last and how many times the repeating request was resubmitted.
 */
public class CameraController {
    public static final class Listeners {
        public final Set<CaptureListener> listeners = new CopyOnWriteArraySet<>();
    }

    public static final class Pending {
        public volatile Object value;
    }

    public final Listeners captureCallbacks = new Listeners();
    public final Pending pendingConfig = new Pending();
    public Object appliedConfig;
    public int submissions;

    /** Makes value the applied configuration and resubmits the repeating request with it. */
    public synchronized void apply(Object value) {
        appliedConfig = value;
        refresh();
    }

    /** Resubmits the repeating request with the applied configuration. */
    public synchronized void refresh() {
        submissions++;
    }
}
