/** Stand-in for the layout-info callback wrapper: its consumer. */
package app.windowlayout;

import app.util.ValueConsumer;

public final class LayoutCallbackWrapper {
    public final ValueConsumer consumer;

    public LayoutCallbackWrapper(ValueConsumer consumer) {
        this.consumer = consumer;
    }
}
