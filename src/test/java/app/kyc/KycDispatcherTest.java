/*
 * Pins the many roles of KycDispatcher, whose constructor takes a variant number and a target and
 * whose interface methods forward to that target. The tests group the roles: observer and listener
 * relays, completers attached to camera and future objects, player listener events, subtitle cue
 * encoding, FLAC time-to-sample mapping, codec scoring, track info creation and camera image
 * handling. Each test builds the target directly, calls one dispatcher method, and checks the
 * shared seen list or the target's fields.
 */
package app.kyc;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import androidx.camera.camera2.internal.CaptureSession;
import androidx.camera.camera2.internal.WaitForRepeatingRequestStart;
import androidx.camera.core.processing.SurfaceOutputImpl;
import androidx.concurrent.futures.Completer;
import androidx.media3.common.Format;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.exoplayer.PlayerComponentListener;
import androidx.media3.exoplayer.drm.DrmEventDispatcher;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.trackselection.TrackInfo;
import androidx.media3.exoplayer.trackselection.TrackSelectorParameters;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;
import app.camera.CaptureNode;
import app.camera.ClosableUseCase;
import app.camera.ImageProxy;
import app.camera.ImageQueue;
import app.camera.SettableCameraFuture;
import app.messaging.queue.CaptureResultWaiter;
import app.messaging.queue.ZslControl;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.SettableFuture;
import heartbeat.CompatHelper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KycDispatcherTest {
    /**
     * Collects values passed to relayed callbacks, in call order, for the current test only.
     */
    private final List<Object> seen = new ArrayList<>();

    /**
     * Gives each capture its own 2 by 2 image so closing one can be checked separately.
     */
    private static ImageProxy image() {
        return new ImageProxy(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
    }

    private static Format format(String mime, int width, int height) {
        Format f = new Format();
        f.sampleMimeType = mime;
        f.width = width;
        f.height = height;
        return f;
    }

    @Test
    public void taskAndListenerRelaysHandOnValuesErrorsAndCompleters() throws Exception {
        // Variant 0 with an Observer passes the changed value straight through.
        new KycDispatcher(0, (androidx.lifecycle.Observer) seen::add).onChanged("state");
        Exception error = new Exception("drm");
        DrmEventDispatcher events = new DrmEventDispatcher();
        events.listeners.add(seen::add);
        // Variant 22 delivers its stored exception to every listener of the DRM dispatcher it is
        // given.
        new KycDispatcher(22, error).accept(events);
        assertEquals(Arrays.asList("state", error), seen);

        Completer completer = new Completer();
        // The session runs on an inline executor, so the completer is already done when
        // attachCompleter returns its label.
        assertEquals("updateSessionConfigAsync", new KycDispatcher(0, new CaptureSession(Runnable::run)).attachCompleter(completer));
        assertTrue(completer.future.isDone());
        CaptureResultWaiter wait = new CaptureResultWaiter(1L, new app.messaging.queue.CaptureResultCondition(1));
        // Variants 3, 6, 10 and 11 store the completer in a field of their target instead of
        // completing it. Except for 10, they return a label naming what they wait for.
        assertEquals("waitFor3AResult", new KycDispatcher(3, wait).attachCompleter(completer));
        assertSame(completer, wait.completer);
        WaitForRepeatingRequestStart start = new WaitForRepeatingRequestStart();
        assertEquals("WaitForRepeatingRequestStart[" + start + "]", new KycDispatcher(6, start).attachCompleter(completer));
        assertSame(completer, start.startStreamingCompleter);
        SettableCameraFuture settable = new SettableCameraFuture();
        new KycDispatcher(10, settable).attachCompleter(completer);
        assertSame(completer, settable.completer);
        SurfaceOutputImpl output = new SurfaceOutputImpl();
        assertEquals("SurfaceOutputImpl close future complete", new KycDispatcher(11, output).attachCompleter(completer));
        assertSame(completer, output.closeFutureCompleter);

        SettableFuture future = SettableFuture.create();
        Completer relay = new Completer();
        // Variant 9 ties the completer to the future: it stays pending until the future is set,
        // then carries the same value.
        new KycDispatcher(9, future).attachCompleter(relay);
        assertFalse(relay.future.isDone());
        future.set("done");
        assertEquals("done", relay.future.get());
    }

    @Test
    public void failedFutureFailsTheNonCancellingCompleter() {
        SettableFuture future = SettableFuture.create();
        Completer relay = new Completer();
        new KycDispatcher(9, future).attachCompleter(relay);
        future.setException(new IllegalStateException("gone"));
        // A failed future fails the completer with the same cause rather than cancelling it.
        assertEquals("gone", assertThrows(ExecutionException.class, relay.future::get).getCause().getMessage());
    }

    @Test
    public void playbackRelaysTellListenersEncodeCuesMapTimesAndMatchCodecs() {
        MediaMetadata metadata = new MediaMetadata();
        ExoPlayerImpl player = new ExoPlayerImpl();
        player.mediaMetadata = metadata;
        List<Object> cues = new ArrayList<>();
        Player.Listener listener = new Player.Listener() {
            public void onMediaMetadataChanged(MediaMetadata m) { seen.add(m); }
            public void onCues(List c) { seen.add(c); }
            public void onVideoSizeChanged(VideoSize t) { seen.add(t); }
        };
        // Variants 13, 16, 18 and 20 each call one Player.Listener method. Variant 16 reads the
        // metadata from the player behind the component listener, which is why the same metadata
        // appears twice.
        new KycDispatcher(13, metadata).invoke(listener);
        new KycDispatcher(16, new PlayerComponentListener(player)).invoke(listener);
        new KycDispatcher(18, cues).invoke(listener);
        VideoSize tracks = new VideoSize();
        new KycDispatcher(20, tracks).invoke(listener);
        assertEquals(Arrays.asList(metadata, metadata, cues, tracks), seen);

        SubtitleExtractor extractor = new SubtitleExtractor();
        ImmutableList none = ImmutableList.of();
        // The cue entry starts at 100 and lasts 50.
        CuesWithTiming entry = new CuesWithTiming(none, 100L, 50L);
        // Variant 28 writes one sample at the start time whose data is the cue list serialized
        // with the duration.
        new KycDispatcher(28, extractor).accept(entry);
        assertEquals(1, extractor.output.size());
        assertEquals(100L, extractor.output.get(0).timeUs);
        assertArrayEquals(CompatHelper.serializeBundles(50L, none), extractor.output.get(0).data);
        ImmutableList.Builder builder = ImmutableList.builder();
        // Variant 27 only adds the entry to the builder.
        new KycDispatcher(27, builder).accept(entry);
        assertEquals(Arrays.asList(entry), builder.build());

        // The first stream argument acts as the sample rate: 250000 us times 48000 over one
        // million gives sample 12000.
        assertEquals(12000L, new KycDispatcher(0, new FlacStreamMetadata(48000, 96000L)).timeUsToTargetTime(250000L));

        Format avc = format("video/avc", 1280, 720);
        // A codec of the same type whose size covers the format's scores 1, and a codec of another
        // type scores 0.
        assertEquals(1, new KycDispatcher(0, avc).getScore(new MediaCodecInfo("video/avc", 1920, 1080)));
        assertEquals(0, new KycDispatcher(0, avc).getScore(new MediaCodecInfo("video/hevc", 1920, 1080)));

        TrackSelectorParameters parameters = new TrackSelectorParameters();
        TrackGroup group = new TrackGroup(avc, format("video/avc", 640, 360));
        // create makes one TrackInfo per format in the group and takes the support value at the
        // same index, so the second entry gets track 1 and support 3.
        List<?> infos = new KycDispatcher(0, parameters).create(1, group, new int[] {4, 3});
        assertEquals(2, infos.size());
        TrackInfo second = (TrackInfo) infos.get(1);
        assertEquals(Arrays.asList(1, group, 1, parameters, 3), Arrays.asList(second.rendererIndex, second.trackGroup, second.trackIndex, second.parameters, second.support));
    }

    @Test
    public void cueEntriesBeforeTheSeekTimeAreKeptButNotWritten() {
        SubtitleExtractor extractor = new SubtitleExtractor();
        // With seek time 200, the entry at 100 is kept in samples but only the one at 200 is
        // written out.
        extractor.seekTimeUs = 200L;
        KycDispatcher encode = new KycDispatcher(28, extractor);
        encode.accept(new CuesWithTiming(ImmutableList.of(), 100L, 50L));
        encode.accept(new CuesWithTiming(ImmutableList.of(), 200L, 50L));
        assertEquals(2, extractor.samples.size());
        assertEquals(1, extractor.output.size());
        assertEquals(200L, extractor.output.get(0).timeUs);
    }

    @Test
    public void sampleIndexStaysWithinTheStream() {
        FlacStreamMetadata stream = new FlacStreamMetadata(48000, 96000L);
        // The sample index is clamped: 10 s would be 480000 samples, so it stops at the last
        // sample, 95999, and a negative time gives 0.
        assertEquals(95999L, new KycDispatcher(0, stream).timeUsToTargetTime(10_000_000L));
        assertEquals(0L, new KycDispatcher(0, stream).timeUsToTargetTime(-5L));
    }

    @Test
    public void codecMatchesThroughItsAlternativeTypeOnlyWhenTheSizeFits() {
        // An E-AC-3 JOC format matches a plain E-AC-3 codec.
        Format joc = format("audio/eac3-joc", 0, 0);
        assertEquals(1, new KycDispatcher(0, joc).getScore(new MediaCodecInfo("audio/eac3", 0, 0)));
        Format dolby = format("video/dolby-vision", 3840, 2160);
        dolby.codecs = "dvhe.05.06";
        // With these codecs, the Dolby Vision format matches an HEVC codec only when the codec
        // size covers 3840 by 2160.
        assertEquals(1, new KycDispatcher(0, dolby).getScore(new MediaCodecInfo("video/hevc", 3840, 2160)));
        assertEquals(0, new KycDispatcher(0, dolby).getScore(new MediaCodecInfo("video/hevc", 1920, 1080)));
    }

    @Test
    public void cameraInternalsAnalyseQueueAndDiscardImages() throws Exception {
        ImageProxy frame = image();
        // Variant 0 with an analyzer hands each frame on unchanged.
        new KycDispatcher(0, (app.camera.AnalysisUseCase.Analyzer) seen::add).analyze(frame);
        assertEquals(Arrays.asList(frame), seen);

        ZslControl zsl = new ZslControl();
        ImageProxy latest = image();
        // The lambda plays the image reader's role; variant 0 on ZslControl pushes the acquired
        // image into its ring buffer.
        new KycDispatcher(0, zsl).onImageAvailable(() -> latest);
        assertEquals(Arrays.asList(latest), new ArrayList<>(zsl.imageRingBuffer.images));

        ImageQueue queue = new ImageQueue();
        // On an ImageQueue the image is queued and one reader is counted as pending.
        new KycDispatcher(1, queue).onImageAvailable(() -> latest);
        assertEquals(1, queue.pendingReaders);
        assertEquals(Arrays.asList(latest), queue.images);

        CaptureNode node = new CaptureNode();
        node.inputRequest = new Object();
        ImageProxy stray = image();
        // A capture node with a request set closes an image that arrives this way. A null image,
        // or a reader that throws, is absorbed without failing the test.
        new KycDispatcher(2, node).onImageAvailable(() -> stray);
        assertTrue(stray.closed);
        new KycDispatcher(2, node).onImageAvailable(() -> null);
        new KycDispatcher(2, node).onImageAvailable(() -> { throw new IllegalStateException("closed reader"); });

        ClosableUseCase useCase = new ClosableUseCase();
        // apply on a closable use case returns its close future, and on flash control it yields a
        // future of null.
        assertSame(useCase.closeFuture, new KycDispatcher(2, useCase).apply(null));
        assertNull(new KycDispatcher(0, new app.messaging.queue.FlashControl()).apply(Boolean.FALSE).get());
    }

    @Test
    public void zslBufferClosesTheOldestImageWhenFull() {
        ZslControl zsl = new ZslControl();
        List<ImageProxy> images = Arrays.asList(image(), image(), image(), image());
        for (ImageProxy each : images) {
            new KycDispatcher(0, zsl).onImageAvailable(() -> each);
        }
        // Four images into the ZSL buffer close and drop the first, leaving the last three in
        // order.
        assertTrue(images.get(0).closed);
        assertEquals(images.subList(1, 4), new ArrayList<>(zsl.imageRingBuffer.images));
    }
}
