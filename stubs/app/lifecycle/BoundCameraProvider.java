/** Stand-in for the lifecycle camera provider; the host side sets the cameras and the scene they see. */
package app.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

import app.camera.AnalysisUseCase;
import app.camera.CameraChooser;
import app.camera.ImageProxy;
import app.camera.PreviewUseCase;

public final class BoundCameraProvider {
    private static final List<Boolean> CAMERAS = new ArrayList<>();
    private static volatile List<Bitmap> scene = List.of();
    private static volatile long frameIntervalMs;
    public final Core core = new Core();
    private volatile boolean unbound;

    /** Host side: the device's cameras, true for each front-facing one. */
    public static synchronized void setCameras(Boolean... front) {
        CAMERAS.clear();
        CAMERAS.addAll(Arrays.asList(front));
    }

    /** Host side: the scene, one frame every intervalMs once an analysis is bound. */
    public static void setScene(long intervalMs, Bitmap... frames) {
        frameIntervalMs = intervalMs;
        scene = List.of(frames);
    }

    public static Future<BoundCameraProvider> getInstance(Context context) {
        return CompletableFuture.completedFuture(new BoundCameraProvider());
    }

    /** Binds to the chosen camera; an active analysis gets the scene's frames one by one. */
    public void bind(Activity owner, CameraChooser selector, PreviewUseCase preview, AnalysisUseCase analysis) {
        selector.select(core.repository.cameras());
        if (analysis.active) {
            Thread sensor = new Thread(() -> stream(owner, analysis), "camera-sensor");
            sensor.setDaemon(true);
            sensor.start();
        }
    }

    public void unbindAll() {
        unbound = true;
    }

    private void stream(Activity owner, AnalysisUseCase analysis) {
        try {
            for (Bitmap picture : scene) {
                Thread.sleep(frameIntervalMs);
                Executor executor = analysis.analyzerHolder.executor;
                AnalysisUseCase.Analyzer analyzer = analysis.analyzerHolder.analyzer;
                if (unbound || owner.isDestroyed() || analyzer == null) {
                    return;
                }
                ImageProxy frame = new ImageProxy(picture, 0);
                CountDownLatch analysed = new CountDownLatch(1);
                executor.execute(() -> {
                    try {
                        analyzer.analyze(frame);
                    } finally {
                        analysed.countDown();
                    }
                });
                analysed.await();
            }
        } catch (InterruptedException | RejectedExecutionException stopped) {
            // the analyzer's executor is gone: the camera stops
        }
    }

    public static final class Core {
        public final Repository repository = new Repository();
    }

    public static final class Repository {
        public List<Boolean> cameras() {
            synchronized (BoundCameraProvider.class) {
                return new ArrayList<>(CAMERAS);
            }
        }
    }
}
