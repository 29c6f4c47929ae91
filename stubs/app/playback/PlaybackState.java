/** Stand-in for the player's playback info. */
package app.playback;

import app.media.MediaTimeline;
import app.source.PeriodKey;

/**
 * Holds only the timeline, period id and two positions; the real playback info also carries
 * playback state, loading and track fields.
 */
public final class PlaybackState {
    public final MediaTimeline timeline;
    public final PeriodKey periodId;
    public final long requestedContentPositionUs;
    public final long discontinuityStartPositionUs;

    public PlaybackState(MediaTimeline timeline, PeriodKey periodId, long requestedContentPositionUs, long discontinuityStartPositionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedContentPositionUs = requestedContentPositionUs;
        this.discontinuityStartPositionUs = discontinuityStartPositionUs;
    }
}
