/** Stand-in for an analytics event time: realtime and the media period it belongs to. */
package app.events;

import app.source.PeriodKey;

public final class EventStamp {
    public final long realtimeMs;
    public final PeriodKey periodId;

    public EventStamp(long realtimeMs, PeriodKey periodId) {
        this.realtimeMs = realtimeMs;
        this.periodId = periodId;
    }
}
