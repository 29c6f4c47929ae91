/*
 * Robolectric tests that run DispatchRunnable and its kinds 5, 12, 7, 16, 15, 14 and 8 directly
 * and check their effects on a player, a progressive period, event listeners and a DRM manager.
 * JUnit makes a new instance for each test method, so player and seen start fresh every time. The
 * helpers build playback updates over one-period timelines and put the player on period "a" at
 * position 700.
 */
package app.callbacks;

import static org.junit.Assert.*;

import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import app.dispatch.EventRelay;
import app.drm.*;
import app.events.*;
import app.extractor.*;
import app.hls.VideoEventDispatcher;
import app.media.*;
import app.playback.*;
import app.source.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaybackRelaysTest {
    private final PlayerImpl player = new PlayerImpl();
    private final List<Object> seen = new ArrayList<>();

    /**
     * The trailing 4 comes back as the first element of a recorded discontinuity, and the asserted
     * 2,500,000 is requestedUs 2,000,000 plus this timeline's 500,000.
     */
    private PlaybackUpdate update(String uid, long requestedUs, int acks, boolean discontinuity) {
        MediaTimeline child = new MediaTimeline(Map.of(uid, 500_000L));
        return new PlaybackUpdate(new PlaybackState(new CombinedTimeline(child), new PeriodKey(uid, -1), requestedUs, 0), acks, discontinuity, 4);
    }

    private void startPlayer(int pendingAcks) {
        player.mediaSourceHolders.add(new SourceSnapshot());
        // The player starts on period "a" at position 700 and waits for pendingAcks
        // acknowledgements.
        player.playbackInfo = new PlaybackState(update("a", 0, 0, false).playbackInfo.timeline, new PeriodKey("a", -1), 0, 700);
        player.pendingOperationAcks = pendingAcks;
    }

    @Test
    public void partialAcksApplyNothingTheLastAppliesTimelineAndWindowPosition() {
        // With 3 pending, the first update acks 2 and leaves the state untouched; the second acks
        // the last 1 and is applied in full.
        startPlayer(3);
        PlaybackState before = player.playbackInfo;
        new DispatchRunnable(5, player, update("b", 2_000_000L, 2, true)).run();
        assertSame(before, player.playbackInfo);
        PlaybackUpdate last = update("b", 2_000_000L, 1, false);
        new DispatchRunnable(5, player, last).run();
        assertSame(last.playbackInfo, player.playbackInfo);
        assertSame(((CombinedTimeline) last.playbackInfo.timeline).timelines[0], ((SourceSnapshot) player.mediaSourceHolders.get(0)).timeline);
        // The discontinuity was flagged only on the partial update, yet it is reported when the
        // final one lands.
        assertArrayEquals(new long[] {4, 2_500_000L}, player.discontinuities.get(0));
    }

    @Test
    public void discontinuityAtSamePeriodAndPositionIsNotReported() {
        // Period "a" at position 700 is exactly where the player started, so the flagged
        // discontinuity is not reported.
        startPlayer(1);
        new DispatchRunnable(5, player, update("a", 700, 1, true)).run();
        assertTrue(player.discontinuities.isEmpty());
    }

    @Test
    public void liveStreamGetsDataType7() {
        // The callback records the live flag of every call it receives.
        ProgressivePeriod period = new ProgressivePeriod((durationUs, seekable, live) -> seen.add(live));
        // A mapping with duration -9223372036854775807 gives data type 7 and marks the period
        // prepared.
        new DispatchRunnable(12, period, new UnseekableMapping(-9223372036854775807L)).run();
        assertEquals(7, period.dataType);
        assertTrue(period.prepared);
        period.lengthKnown = true;
        // Once the length is known, a 9,000 duration gives type 1; over both runs the callback
        // fired once, with live false.
        new DispatchRunnable(12, period, new UnseekableMapping(9_000L)).run();
        assertEquals(1, period.dataType);
        assertEquals(List.of(false), seen);
    }

    @Test
    public void eventsReachListenersAndDrmSessionIsPreacquired() {
        EventCollector collector = new EventCollector();
        player.analyticsCollector = collector;
        collector.listeners.listeners.add(new AnalyticsListener() {
            public void onDecoderReleased(EventStamp time, String name, boolean video) { seen.add(name + video); }
            public void onCodecError(EventStamp time, Exception error, boolean video) { seen.add(error.getMessage()); }
        });
        player.listeners.listeners.add(new Player.Listener() {
            public void onVideoSizeChanged(VideoSize size) { seen.add(((VideoDimensions) size).width); }
        });
        VideoEventDispatcher video = new VideoEventDispatcher(new PlayerEventBridge(player));
        // The order of seen is asserted: kind 7 through EventRelay reports a release with video
        // false, kind 16 one with video true, then kind 15 the codec error and kind 14 the width
        // that reaches the player listener.
        new DispatchRunnable(7, new EventRelay(video.listener), "aac").run();
        new DispatchRunnable(16, video, "avc").run();
        new DispatchRunnable(15, video, new Exception("codec")).run();
        new DispatchRunnable(14, video, new VideoDimensions(640, 480)).run();
        assertEquals(List.of("aacfalse", "avctrue", "codec", 640), seen);
        DrmManager manager = new DrmManager();
        manager.playbackLooper = android.os.Looper.getMainLooper();
        manager.prepareCount = 1;
        SessionReference reference = new SessionReference(manager, null);
        // With a playback looper and prepareCount 1, kind 8 given a "cenc" format leaves the
        // manager's first session on the reference.
        new DispatchRunnable(8, reference, new MediaFormat("cenc")).run();
        assertSame(manager.sessions.get(0), reference.session);
    }
}
