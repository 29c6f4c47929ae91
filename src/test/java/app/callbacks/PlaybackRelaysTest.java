package app.callbacks;

import static org.junit.Assert.*;

import android.net.Uri;
import app.cues.CueDispatcher;
import app.dispatch.EventRelay;
import app.drm.DrmManager;
import app.drm.SessionReference;
import app.events.AnalyticsListener;
import app.events.EventCollector;
import app.events.EventStamp;
import app.extractor.SeekMapping;
import app.extractor.UnseekableMapping;
import app.hls.*;
import app.media.*;
import app.playback.*;
import app.playerutil.StateSource;
import app.playlists.*;
import app.relay.CallbackHolder;
import app.source.*;
import app.tracks.SnapshotListener;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaybackRelaysTest {
    private final PlayerImpl player = new PlayerImpl();
    private final List<Object> seen = new ArrayList<>();

    private PlaybackUpdate update(String uid, long requestedUs, int acks, boolean discontinuity, int reason) {
        MediaTimeline child = new MediaTimeline(Map.of(uid, 500_000L));
        return new PlaybackUpdate(new PlaybackState(new CombinedTimeline(child), new PeriodKey(uid, -1), requestedUs, 0), acks, discontinuity, reason);
    }

    private void startPlayer(int pendingAcks) {
        player.mediaSourceHolders.add(new SourceSnapshot());
        player.playbackInfo = new PlaybackState(new CombinedTimeline(new MediaTimeline(Map.of("a", 0L))), new PeriodKey("a", -1), 0, 700);
        player.pendingOperationAcks = pendingAcks;
    }

    @Test
    public void partialAcksApplyNothingTheLastAppliesTimelineAndWindowPosition() {
        startPlayer(3);
        PlaybackState before = player.playbackInfo;
        new DispatchRunnable(5, player, update("b", 2_000_000L, 2, true, 4)).run();
        assertSame(before, player.playbackInfo);
        PlaybackUpdate last = update("b", 2_000_000L, 1, false, 0);
        new DispatchRunnable(5, player, last).run();
        assertSame(last.playbackInfo, player.playbackInfo);
        assertSame(((CombinedTimeline) last.playbackInfo.timeline).timelines[0], ((SourceSnapshot) player.mediaSourceHolders.get(0)).timeline);
        assertArrayEquals(new long[] {4, 2_500_000L}, player.discontinuities.get(0));
        assertFalse(player.pendingDiscontinuity);
    }

    @Test
    public void discontinuityAtSamePeriodAndPositionIsNotReported() {
        startPlayer(1);
        new DispatchRunnable(5, player, update("a", 700, 1, true, 0)).run();
        assertTrue(player.discontinuities.isEmpty());
        player.pendingOperationAcks = 1;
        player.mediaSourceHolders.add(new SourceSnapshot());
        assertThrows(IllegalStateException.class, () -> new DispatchRunnable(5, player, update("c", 0, 1, false, 0)).run());
    }

    @Test
    public void snapshotMessagesAndCuesReachTheirReceivers() throws Exception {
        new DispatchRunnable(4, (StateSource) () -> "state", (SnapshotListener) seen::add).run();
        new DispatchRunnable(11, new CueDispatcher(seen::add), List.of("cue")).run();
        QueuedMessage message = new QueuedMessage((type, payload) -> seen.add(type + ":" + payload), 3, "p");
        new DispatchRunnable(6, new PlayerInternal(), message).run();
        assertEquals(List.of("state", List.of("cue"), "3:p"), seen);
        assertTrue(message.delivered);
        QueuedMessage failing = new QueuedMessage((type, payload) -> { throw new PlaybackError("bad"); }, 1, null);
        RuntimeException thrown = assertThrows(RuntimeException.class, () -> new DispatchRunnable(6, new PlayerInternal(), failing).run());
        assertEquals("bad", thrown.getCause().getMessage());
    }

    @Test
    public void analyticsAndVideoSizeEventsReachListeners() {
        EventCollector collector = new EventCollector();
        collector.readingPeriod = new PeriodKey("r", -1);
        player.analyticsCollector = collector;
        collector.listeners.listeners.add(new AnalyticsListener() {
            public void onDecoderReleased(EventStamp time, String name, boolean video) { seen.add(name + video + time.periodId.periodUid); }
            public void onCodecError(EventStamp time, Exception error, boolean video) { seen.add(error.getMessage() + video); }
        });
        PlayerEventBridge bridge = new PlayerEventBridge(player);
        new DispatchRunnable(7, new EventRelay(bridge), "aac").run();
        new DispatchRunnable(16, new VideoEventDispatcher(bridge), "avc").run();
        new DispatchRunnable(15, new VideoEventDispatcher(bridge), new Exception("codec")).run();
        player.listeners.listeners.add(new t0.Q_2() {
            public void b(t0.h0_2 size) { seen.add(((VideoDimensions) size).width); }
        });
        VideoDimensions size = new VideoDimensions(640, 480);
        new DispatchRunnable(14, new VideoEventDispatcher(bridge), size).run();
        assertSame(size, player.videoSize);
        assertEquals(List.of("aacfalser", "avctruer", "codectrue", 640), seen);
    }

    @Test
    public void drmSessionIsPreacquiredOnlyWhilePreparedAndNotReleased() {
        DrmManager manager = new DrmManager();
        manager.playbackLooper = android.os.Looper.getMainLooper();
        SessionReference reference = new SessionReference(manager, null);
        new DispatchRunnable(8, reference, new MediaFormat("widevine")).run();
        assertNull(reference.session);
        manager.prepareCount = 1;
        new DispatchRunnable(8, reference, new MediaFormat("widevine")).run();
        assertSame(manager.sessions.get(0), reference.session);
        assertEquals(List.of(reference), manager.preacquiredReferences);
    }

    @Test
    public void hlsChunkReloadsItsPlaylistAndDeferredLoadClearsPending() {
        Uri url = Uri.parse("https://cdn/v.m3u8");
        PlaylistTracker tracker = new PlaylistTracker();
        PlaylistBundle bundle = new PlaylistBundle(url);
        tracker.bundles.put(url, bundle);
        new DispatchRunnable(9, new SampleWrapper(new CallbackHolder(new HlsPeriod(tracker))), new MediaChunk(url)).run();
        bundle.loadPending = true;
        new DispatchRunnable(10, bundle, url).run();
        assertFalse(bundle.loadPending);
        assertEquals(List.of(url, url), bundle.loads);
    }

    @Test
    public void liveStreamGetsDataType7AndPreparedPeriodReportsRefresh() {
        ProgressivePeriod period = new ProgressivePeriod((durationUs, seekable, live) -> seen.add(durationUs + "/" + seekable + "/" + live));
        SeekMapping unknownLength = new UnseekableMapping(-9223372036854775807L);
        new DispatchRunnable(12, period, unknownLength).run();
        assertEquals(7, period.dataType);
        assertTrue(period.live && period.prepared);
        period.lengthKnown = true;
        period.streamHeaders = "icy";
        SeekMapping seekable = new SeekMapping() {
            public long getDurationUs() { return 9_000L; }
            public boolean isSeekable() { return true; }
        };
        new DispatchRunnable(12, period, seekable).run();
        assertEquals(1, period.dataType);
        assertFalse(period.seekMap.isSeekable());
        assertEquals(List.of("9000/true/false"), seen);
    }
}
