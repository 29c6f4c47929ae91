/** Stand-in for the analytics collector: stamps events and delivers them to its listeners. */
package app.events;

import android.os.SystemClock;

import androidx.media3.common.util.ListenerEvent;
import app.playback.ListenerSet;
import app.source.PeriodKey;

public final class EventCollector {
    public final ListenerSet listeners = new ListenerSet();
    public PeriodKey readingPeriod;

    public EventStamp readingPeriodEventTime() {
        return new EventStamp(SystemClock.elapsedRealtime(), readingPeriod);
    }

    public void sendEvent(EventStamp time, int eventId, ListenerEvent event) {
        listeners.sendEvent(eventId, event);
    }
}
