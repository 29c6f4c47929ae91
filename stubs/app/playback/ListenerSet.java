/** Stand-in for the media library's listener set: delivers each event to every listener. */
package app.playback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerSet {
    public final List<Object> listeners = new CopyOnWriteArrayList<>();

    public void sendEvent(int eventFlag, w0.j_2 event) {
        for (Object listener : listeners) {
            event.c(listener);
        }
    }
}
