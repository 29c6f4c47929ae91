/** Stand-in for an analytics event: decoder released (name) or codec error; kind 0 for audio, 1 for video. */
package app.events;

import androidx.media3.common.util.ListenerEvent;

public class StringEvent implements ListenerEvent {
    private final EventStamp time;
    private final Object payload;
    private final int kind;

    public StringEvent(EventStamp time, Object payload, int kind) {
        this.time = time;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        if (payload instanceof Exception) {
            ((AnalyticsListener) listener).onCodecError(time, (Exception) payload, kind == 1);
        } else {
            ((AnalyticsListener) listener).onDecoderReleased(time, (String) payload, kind == 1);
        }
    }
}
