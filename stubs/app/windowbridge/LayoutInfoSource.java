/** Stand-in for the window-layout source: the consumers that receive layout info. */
package app.windowbridge;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.util.ValueConsumer;

public final class LayoutInfoSource {
    public final List<ValueConsumer> listeners = new CopyOnWriteArrayList<>();

    public void removeListener(ValueConsumer listener) {
        listeners.remove(listener);
    }
}
