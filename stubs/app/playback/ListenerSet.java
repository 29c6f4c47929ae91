/** Stand-in for the media library's listener set: delivers each event to every listener. */
package app.playback;

import androidx.media3.common.util.ListenerEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerSet {
    public final List<Object> listeners = new CopyOnWriteArrayList<>();

    public void sendEvent(int eventFlag, ListenerEvent event) {
        for (Object listener : listeners) {
            event.invoke(listener);
        }
    }
}
