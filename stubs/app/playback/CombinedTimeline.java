/** Stand-in for the playlist timeline: the periods of its child timelines in order. */
package app.playback;

import java.util.LinkedHashMap;
import java.util.Map;

import app.media.MediaTimeline;

public final class CombinedTimeline extends MediaTimeline {
    public final MediaTimeline[] timelines;

    public CombinedTimeline(MediaTimeline... timelines) {
        super(merge(timelines));
        this.timelines = timelines;
    }

    private static Map<Object, Long> merge(MediaTimeline[] timelines) {
        Map<Object, Long> periods = new LinkedHashMap<>();
        for (MediaTimeline timeline : timelines) {
            periods.putAll(timeline.periodOffsetsUs);
        }
        return periods;
    }
}
