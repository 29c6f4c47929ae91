/** Stand-in for the player: the state the internal player's relays read and write. */
package app.playback;

import java.util.ArrayList;
import java.util.List;

import app.media.TimelinePeriod;
import app.media.VideoDimensions;

public final class PlayerImpl {
    public final List<Object> mediaSourceHolders = new ArrayList<>();
    public final TimelinePeriod period = new TimelinePeriod();
    public final ListenerSet listeners = new ListenerSet();
    public Object analyticsCollector;
    public PlaybackState playbackInfo;
    public int pendingOperationAcks;
    public boolean pendingDiscontinuity;
    public int pendingDiscontinuityReason;
    public int maskingWindowIndex;
    public long maskingWindowPositionMs;
    public VideoDimensions videoSize;
    /** Discontinuities reported by updatePlaybackInfo: {reason, position in µs}. */
    public final List<long[]> discontinuities = new ArrayList<>();

    /**
     * Unlike the real player, this sends no listener events and ignores the timeline-change
     * reason; it only stores the info and records discontinuities.
     */
    public void updatePlaybackInfo(PlaybackState info, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionUs, int ignored) {
        playbackInfo = info;
        if (positionDiscontinuity) {
            discontinuities.add(new long[] {discontinuityReason, discontinuityPositionUs});
        }
    }
}
