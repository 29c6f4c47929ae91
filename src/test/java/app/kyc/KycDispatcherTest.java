package app.kyc;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import app.messaging.queue.CaptureResultWaiter;
import app.messaging.queue.ZslControl;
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
    private final List<Object> seen = new ArrayList<>();

    private static app.camera.ImageProxy image() {
        return new app.camera.ImageProxy(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
    }

    private static t0.q_2 format(String mime, int width, int height) {
        t0.q_2 f = new t0.q_2();
        f.n = mime;
        f.u = width;
        f.v = height;
        return f;
    }

    @Test
    public void taskAndListenerRelaysHandOnValuesErrorsAndCompleters() throws Exception {
        new KycDispatcher(0, (androidx.lifecycle.Observer) seen::add).onChanged("state");
        Exception error = new Exception("drm");
        F0.n_2 events = new F0.n_2();
        events.a.add(seen::add);
        new KycDispatcher(22, error).accept(events);
        assertEquals(Arrays.asList("state", error), seen);

        Q.i_2 completer = new Q.i_2();
        assertEquals("updateSessionConfigAsync", new KycDispatcher(0, new s.l_2(Runnable::run)).h(completer));
        assertTrue(completer.a.isDone());
        CaptureResultWaiter wait = new CaptureResultWaiter(1L, new app.messaging.queue.CaptureResultCondition(1));
        assertEquals("waitFor3AResult", new KycDispatcher(3, wait).h(completer));
        assertSame(completer, wait.completer);
        w.f_2 start = new w.f_2();
        assertEquals("WaitForRepeatingRequestStart[" + start + "]", new KycDispatcher(6, start).h(completer));
        assertSame(completer, start.d);
        I.q_2 settable = new I.q_2();
        new KycDispatcher(10, settable).h(completer);
        assertSame(completer, settable.p);
        I.s_2 output = new I.s_2();
        assertEquals("SurfaceOutputImpl close future complete", new KycDispatcher(11, output).h(completer));
        assertSame(completer, output.c0);

        com.google.common.util.concurrent.SettableFuture future = com.google.common.util.concurrent.SettableFuture.create();
        Q.i_2 relay = new Q.i_2();
        new KycDispatcher(9, future).h(relay);
        assertFalse(relay.a.isDone());
        future.set("done");
        assertEquals("done", relay.a.get());
    }

    @Test
    public void failedFutureFailsTheNonCancellingCompleter() {
        com.google.common.util.concurrent.SettableFuture future = com.google.common.util.concurrent.SettableFuture.create();
        Q.i_2 relay = new Q.i_2();
        new KycDispatcher(9, future).h(relay);
        future.setException(new IllegalStateException("gone"));
        assertEquals("gone", assertThrows(ExecutionException.class, relay.a::get).getCause().getMessage());
    }

    @Test
    public void playbackRelaysTellListenersEncodeCuesMapTimesAndMatchCodecs() {
        t0.H_2 metadata = new t0.H_2();
        A0.K_2 player = new A0.K_2();
        player.K = metadata;
        List<Object> cues = new ArrayList<>();
        t0.Q_2 listener = new t0.Q_2() {
            public void e(t0.H_2 m) { seen.add(m); }
            public void x(List c) { seen.add(c); }
            public void b(t0.h0_2 t) { seen.add(t); }
        };
        new KycDispatcher(13, metadata).c(listener);
        new KycDispatcher(16, new A0.G_2(player)).c(listener);
        new KycDispatcher(18, cues).c(listener);
        t0.h0_2 tracks = new t0.h0_2();
        new KycDispatcher(20, tracks).c(listener);
        assertEquals(Arrays.asList(metadata, metadata, cues, tracks), seen);

        t1.h_2 extractor = new t1.h_2();
        com.google.common.collect.ImmutableList none = com.google.common.collect.ImmutableList.of();
        t1.a_2 entry = new t1.a_2(none, 100L, 50L);
        new KycDispatcher(28, extractor).accept(entry);
        assertEquals(1, extractor.e.size());
        assertEquals(100L, extractor.e.get(0).a);
        assertArrayEquals(CompatHelper.serializeBundles(50L, none), extractor.e.get(0).b);
        com.google.common.collect.ImmutableList.Builder builder = com.google.common.collect.ImmutableList.builder();
        new KycDispatcher(27, builder).accept(entry);
        assertEquals(Arrays.asList(entry), builder.build());

        assertEquals(12000L, new KycDispatcher(0, new Y0.v_2(48000, 96000L)).b(250000L));

        t0.q_2 avc = format("video/avc", 1280, 720);
        assertEquals(1, new KycDispatcher(0, avc).d(new J0.m_2("video/avc", 1920, 1080)));
        assertEquals(0, new KycDispatcher(0, avc).d(new J0.m_2("video/hevc", 1920, 1080)));

        T0.j_2 parameters = new T0.j_2();
        t0.Z_2 group = new t0.Z_2(avc, format("video/avc", 640, 360));
        List<?> infos = new KycDispatcher(0, parameters).k(1, group, new int[] {4, 3});
        assertEquals(2, infos.size());
        T0.g_2 second = (T0.g_2) infos.get(1);
        assertEquals(Arrays.asList(1, group, 1, parameters, 3), Arrays.asList(second.a, second.b, second.c, second.d, second.e));
    }

    @Test
    public void cueEntriesBeforeTheSeekTimeAreKeptButNotWritten() {
        t1.h_2 extractor = new t1.h_2();
        extractor.k = 200L;
        KycDispatcher encode = new KycDispatcher(28, extractor);
        encode.accept(new t1.a_2(com.google.common.collect.ImmutableList.of(), 100L, 50L));
        encode.accept(new t1.a_2(com.google.common.collect.ImmutableList.of(), 200L, 50L));
        assertEquals(2, extractor.d.size());
        assertEquals(1, extractor.e.size());
        assertEquals(200L, extractor.e.get(0).a);
    }

    @Test
    public void sampleIndexStaysWithinTheStream() {
        Y0.v_2 stream = new Y0.v_2(48000, 96000L);
        assertEquals(95999L, new KycDispatcher(0, stream).b(10_000_000L));
        assertEquals(0L, new KycDispatcher(0, stream).b(-5L));
    }

    @Test
    public void codecMatchesThroughItsAlternativeTypeOnlyWhenTheSizeFits() {
        t0.q_2 joc = format("audio/eac3-joc", 0, 0);
        assertEquals(1, new KycDispatcher(0, joc).d(new J0.m_2("audio/eac3", 0, 0)));
        t0.q_2 dolby = format("video/dolby-vision", 3840, 2160);
        dolby.j = "dvhe.05.06";
        assertEquals(1, new KycDispatcher(0, dolby).d(new J0.m_2("video/hevc", 3840, 2160)));
        assertEquals(0, new KycDispatcher(0, dolby).d(new J0.m_2("video/hevc", 1920, 1080)));
    }

    @Test
    public void cameraInternalsAnalyseQueueAndDiscardImages() throws Exception {
        app.camera.ImageProxy frame = image();
        new KycDispatcher(0, (app.camera.AnalysisUseCase.Analyzer) seen::add).analyze(frame);
        assertEquals(Arrays.asList(frame), seen);

        ZslControl zsl = new ZslControl();
        app.camera.ImageProxy latest = image();
        new KycDispatcher(0, zsl).onImageAvailable(() -> latest);
        assertEquals(Arrays.asList(latest), new ArrayList<>(zsl.imageRingBuffer.images));

        y.W_2 queue = new y.W_2();
        new KycDispatcher(1, queue).onImageAvailable(() -> latest);
        assertEquals(1, queue.U);
        assertEquals(Arrays.asList(latest), queue.T);

        z.h_2 node = new z.h_2();
        node.T_3 = new Object();
        app.camera.ImageProxy stray = image();
        new KycDispatcher(2, node).onImageAvailable(() -> stray);
        assertTrue(stray.closed);
        new KycDispatcher(2, node).onImageAvailable(() -> null);
        new KycDispatcher(2, node).onImageAvailable(() -> { throw new IllegalStateException("closed reader"); });

        y.s_2 useCase = new y.s_2();
        assertSame(useCase.j, new KycDispatcher(2, useCase).apply(null));
        assertNull(new KycDispatcher(0, new app.messaging.queue.FlashControl()).apply(Boolean.FALSE).get());
    }

    @Test
    public void zslBufferClosesTheOldestImageWhenFull() {
        ZslControl zsl = new ZslControl();
        List<app.camera.ImageProxy> images = Arrays.asList(image(), image(), image(), image());
        for (app.camera.ImageProxy each : images) {
            new KycDispatcher(0, zsl).onImageAvailable(() -> each);
        }
        assertTrue(images.get(0).closed);
        assertEquals(images.subList(1, 4), new ArrayList<>(zsl.imageRingBuffer.images));
    }
}
