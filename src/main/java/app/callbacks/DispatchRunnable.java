/*
 * Packs many small deferred callbacks into one Runnable: the constructor stores a kind code, a
 * target and an argument, and run() switches on the kind to cast both objects and perform one
 * action. Because of this, one class can be posted to any executor, handler or UI thread. The
 * kinds cover unrelated areas: starting and finishing a selfie-capture activity, applying player
 * playback updates, pre-acquiring DRM sessions, reloading playlists, analytics events,
 * method-channel replies, job completion and deferred dependency providers. Each caller must pair
 * the kind with the target and argument types that its branch casts to, or the cast throws
 * ClassCastException.
 */
package app.callbacks;

import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.util.Size;

import app.builder.OptionsBuilder;
import app.camera.AnalysisUseCase;
import app.camera.CameraChooser;
import app.camera.PreviewUseCase;
import app.cameraconfig.AnalysisSettings;
import app.cameraconfig.ConfigChecks;
import app.cameraconfig.MutableOptions;
import app.cameraconfig.OutputOptions;
import app.cameraconfig.PreviewSettings;
import app.cameraview.PreviewSurfaceView;
import app.checks.Conditions;
import app.compat.AutoInitState;
import app.components.DeferredProvider;
import app.components.DeferredSet;
import app.cues.CueDispatcher;
import app.decoder.MultiCallback;
import app.dispatch.EventRelay;
import app.drm.DrmManager;
import app.drm.SessionReference;
import app.events.ErrorEvent;
import app.events.EventCollector;
import app.events.EventStamp;
import app.events.ProviderHandler;
import app.events.StringEvent;
import app.executors.ThreadSettings;
import app.extractor.SeekMapping;
import app.extractor.UnseekableMapping;
import app.hls.HlsPeriod;
import app.hls.MediaChunk;
import app.hls.SampleWrapper;
import app.hls.VideoEventDispatcher;
import app.inject.ValueProvider;
import app.kyc.KycDispatcher;
import app.layoutinfo.LayoutInfo;
import app.lifecycle.BoundCameraProvider;
import app.listeners.IntentReceiver;
import app.listeners.ListenerKey;
import app.media.MediaFormat;
import app.media.MediaTimeline;
import app.media.TimelinePeriod;
import app.media.VideoDimensions;
import app.playback.CombinedTimeline;
import app.playback.PlaybackError;
import app.playback.PlaybackState;
import app.playback.PlaybackUpdate;
import app.playback.PlayerEventBridge;
import app.playback.PlayerImpl;
import app.playback.PlayerInternal;
import app.playback.QueuedMessage;
import app.playback.SourceSnapshot;
import app.playerutil.PlayerLog;
import app.playerutil.StateSource;
import app.playlists.PlaylistBundle;
import app.playlists.PlaylistTracker;
import app.relay.CallbackHolder;
import app.source.PeriodKey;
import app.source.ProgressivePeriod;
import app.strictmode.PolicyViolation;
import app.support.MultiBuilder;
import app.tracks.SnapshotListener;
import app.video.VideoListener;
import app.windowlayout.LayoutCallbackWrapper;

import com.dowola.dowola_mobile.KycSelfieActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;

import com.google.common.util.concurrent.SettableFuture;

import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Kinds 1, 2 and 13 have no case and, like any other unlisted
     * value, fall to the default intent-receiver branch.
     */
    public final int kind;
    /**
     * Cast according to the kind in run(). For kinds 21 and 24 it is read by startCamera() and
     * provideOnce() instead.
     */
    public final Object target;
    /**
     * Second object for the chosen kind, whose type also depends on the kind: for example a Future
     * for 21, a File for 22 and a ValueProvider for 24 and 25.
     */
    public final Object argument;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 21 waits on the camera-provider future, then builds a front-camera preview and a
     * 1280x960 image-analysis use case and binds both to the activity. Any failure, including a
     * missing front camera, posts kind 20 to the UI thread so the activity finishes with
     * CAMERA_UNAVAILABLE.
     */
    private final void startCamera() {
        final KycSelfieActivity activity = (KycSelfieActivity) target;
        final Future future = (Future) argument;
        // Skips all setup once the activity has set cameraReleased, so a future that completes
        // late binds nothing.
        if (activity.cameraReleased) return;
        try {
            // Stored on the activity before use, because the bind step below reads it back from
            // there. Exceptions thrown by get() land in the outer catch.
            activity.cameraProvider = (BoundCameraProvider) future.get();
            final CameraChooser cameraSelector = CameraChooser.FRONT;
            BoundCameraProvider provider = activity.cameraProvider;
            try {
                // Only checks that the front selector matches one of the available cameras. The
                // result is discarded, and the selector itself is passed to bind later.
                cameraSelector.select(provider.core.repository.cameras());
            } catch (IllegalArgumentException e) {
                // no front camera: kind 20 finishes the activity with this error code
                activity.runOnUiThread(new app.callbacks.DispatchRunnable(20, activity, "CAMERA_UNAVAILABLE"));
                return;
            }
            MultiBuilder previewBuilder = new MultiBuilder(5);
            PreviewSettings previewSettings = previewBuilder.build();
            // Validation runs before the use case is constructed, so any exception it throws is
            // caught below and reported as CAMERA_UNAVAILABLE.
            ConfigChecks.validate(previewSettings);
            PreviewUseCase preview = new PreviewUseCase(previewSettings);
            preview.surfaceExecutor = PreviewUseCase.DEFAULT_SURFACE_EXECUTOR;
            final PreviewSurfaceView previewView = activity.previewView;
            // The preview renders into the activity's view through the surface provider that view
            // exposes.
            preview.setSurfaceProvider(previewView.getSurfaceProvider());
            OptionsBuilder analysisBuilder = new OptionsBuilder(5);
            Size size = new Size(1280, 960);
            MutableOptions options = (MutableOptions) analysisBuilder.options;
            // Sets the requested analysis resolution, and the next two lines set two more
            // settings, on the builder's options before build() reads them.
            options.put(OutputOptions.TARGET_RESOLUTION, size);
            ((MutableOptions) analysisBuilder.options).put(AnalysisSettings.BACKPRESSURE_STRATEGY, 0);
            ((MutableOptions) analysisBuilder.options).put(AnalysisSettings.OUTPUT_IMAGE_FORMAT, 2);
            AnalysisSettings analysisSettings = analysisBuilder.build();
            ConfigChecks.validate(analysisSettings);
            AnalysisUseCase imageAnalysis = new AnalysisUseCase(analysisSettings);
            // Kept on the activity because the bind call below reads activity.imageAnalysis rather
            // than this local.
            activity.imageAnalysis = imageAnalysis;
            ExecutorService executorService = activity.cameraExecutor;
            // Analyzer callback tied to the activity. The analyzer set below runs on the
            // activity's camera executor.
            MultiCallback analyzer = new MultiCallback(7, activity);
            // Swaps the analyzer and does the first-subscriber notification under the use case's
            // lock, so other code taking that lock sees the analyzer and the subscription state
            // change together.
            synchronized (imageAnalysis.analysisLock) {
                imageAnalysis.analyzerHolder.setAnalyzer(executorService, new KycDispatcher(7, analyzer));
                // Notifies active only when no analyzer was subscribed before. When replacing an
                // existing analyzer, only the reference is swapped.
                if (imageAnalysis.subscribedAnalyzer == null) {
                    imageAnalysis.notifyActive();
                }
                imageAnalysis.subscribedAnalyzer = analyzer;
            }
            BoundCameraProvider boundProvider = activity.cameraProvider;
            // Binds the selector, the preview and the analysis use case to the activity in one
            // call.
            boundProvider.bind(activity, cameraSelector, preview, activity.imageAnalysis);
            // Shows the French or English prompt, as chosen by the activity's localized helper.
            KycSelfieActivity.showInstruction(activity, activity.localized("Placez votre visage dans le cadre", "Place your face inside the frame"));
        } catch (Exception e) {
            // Any other setup failure, such as a failed or interrupted future or a bind error,
            // takes the same kind-20 path with CAMERA_UNAVAILABLE.
            activity.runOnUiThread(new app.callbacks.DispatchRunnable(20, activity, "CAMERA_UNAVAILABLE"));
        }
    }

    /**
     * Kind 24 installs a value into a deferred provider once. The check before the lock rejects a
     * second call. Then, under the provider's monitor, the pending handler is taken and cleared
     * and the delegate is set, so code that locks the provider sees both changes together.
     */
    private final void provideOnce() {
        DeferredProvider provider = (DeferredProvider) target;
        ValueProvider value = (ValueProvider) argument;
        if (provider.delegate != DeferredProvider.NOT_PROVIDED) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        ProviderHandler handler;
        synchronized (provider) {
            handler = provider.handler;
            provider.handler = null;
            provider.delegate = value;
        }
        // Dereferences the taken handler, so a null handler raises NullPointerException here after
        // the delegate is already set.
        handler.getClass();
    }

    @Override
    public final void run() {
        // positionUs, flag and live are scratch values that only kinds 5 and 12 use. flag starts
        // at 1.
        int mode = kind;
        // -9223372036854775807L marks an unset time
        long positionUs = -9223372036854775807L;
        int flag = 1;
        boolean live = false;
        switch (mode) {
            case 0:
                {
                    // Kind 0 expects a FallbackHandler target and applies the operation to it.
                    OperationController controller = (FallbackHandler) target;
                    ControllerOperation operation = (ControllerOperation) argument;
                    controller.applyOperation(operation);
                    return;
                }
            case 3:
                {
                    String location = (String) target;
                    PolicyViolation violation = (PolicyViolation) argument;
                    // Kind 3 logs the violation with its location, then rethrows it on this
                    // thread, which matches the death penalty named in the message.
                    Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + location, violation);
                    throw violation;
                }
            case 4:
                {
                    // Kind 4 takes a fresh snapshot from the source and passes it straight to the
                    // listener.
                    StateSource source = (StateSource) target;
                    ((SnapshotListener) argument).onSnapshot(source.snapshot());
                    return;
                }
            case 5:
                {
                    // Kind 5 applies an internal playback update to the player. It subtracts the
                    // operations the update acknowledges, records any discontinuity, and publishes
                    // only once no acknowledgements remain pending.
                    PlayerImpl player = (PlayerImpl) target;
                    PlaybackUpdate update = (PlaybackUpdate) argument;
                    // Example: with 3 pending acks and an update carrying 2, remainingAcks becomes
                    // 1 and nothing is published yet. A later update carrying 1 drops it to 0 and
                    // publishes.
                    int remainingAcks = player.pendingOperationAcks -= update.operationAcks;
                    if (update.positionDiscontinuity) {
                        // The reason is recorded even when publishing is deferred, so it is still
                        // available when the acks reach zero.
                        player.pendingDiscontinuityReason = update.discontinuityReason;
                        player.pendingDiscontinuity = true;
                    }
                    if (remainingAcks == 0) {
                        MediaTimeline timeline = ((PlaybackState) update.playbackInfo).timeline;
                        // When the timeline goes from non-empty to empty, the masking window index
                        // and position reset to -1 and 0.
                        if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                            player.maskingWindowIndex = -1;
                            player.maskingWindowPositionMs = 0L;
                        }
                        if (!timeline.isEmpty()) {
                            List list = Arrays.asList(((CombinedTimeline) timeline).timelines);
                            // The combined timeline must hold one child per media source holder.
                            // Each child is then copied into the holder with the same index.
                            Conditions.checkState(list.size() == player.mediaSourceHolders.size());
                            for (int index = 0; index < list.size(); index++) {
                                ((SourceSnapshot) player.mediaSourceHolders.get(index)).timeline = (MediaTimeline) list.get(index);
                            }
                        }
                        if (player.pendingDiscontinuity) {
                            // No discontinuity is reported when the new period id and requested
                            // position equal the current period and its discontinuity start,
                            // because the position has not moved.
                            if (((PlaybackState) update.playbackInfo).periodId.equals(player.playbackInfo.periodId)
                                    && ((PlaybackState) update.playbackInfo).requestedContentPositionUs == player.playbackInfo.discontinuityStartPositionUs) {
                                flag = 0;
                            }
                            if (flag != 0) {
                                // For a content period in a non-empty timeline, the position is
                                // turned from period time into window time by adding the period's
                                // offset in the window. For example, a requested 2000000 us in a
                                // period starting 500000 us into the window gives 2500000. Ad
                                // periods and empty timelines keep the requested position.
                                if (!timeline.isEmpty() && !((PlaybackState) update.playbackInfo).periodId.isAd()) {
                                    PlaybackState state = (PlaybackState) update.playbackInfo;
                                    PeriodKey periodId = state.periodId;
                                    long requestedPositionUs = state.requestedContentPositionUs;
                                    Object periodUid = periodId.periodUid;
                                    TimelinePeriod period = player.period;
                                    timeline.getPeriodByUid(periodUid, period);
                                    positionUs = requestedPositionUs + period.positionInWindowUs;
                                } else {
                                    positionUs = ((PlaybackState) update.playbackInfo).requestedContentPositionUs;
                                }
                            }
                        } else {
                            // Without a pending discontinuity, the position stays unset and no
                            // discontinuity is signalled.
                            positionUs = -9223372036854775807L;
                            flag = 0;
                        }
                        // Cleared before publishing, so each pending discontinuity is reported at
                        // most once.
                        player.pendingDiscontinuity = false;
                        // Publishes the new state. The third argument says whether a discontinuity
                        // is reported, and positionUs carries the position worked out above.
                        player.updatePlaybackInfo((PlaybackState) update.playbackInfo, 1, flag != 0, player.pendingDiscontinuityReason, positionUs, -1);
                    }
                    return;
                }
            case 6:
                {
                    // Kind 6 delivers a queued message outside the playback thread. Any
                    // PlaybackError is logged and rethrown unchecked, so the thread running this
                    // Runnable sees the failure.
                    PlayerInternal internal = (PlayerInternal) target;
                    QueuedMessage message = (QueuedMessage) argument;
                    internal.getClass();
                    try {
                        // keeps the checked catch below valid
                        if (false) {
                            throw (PlaybackError) null;
                        }
                        PlayerInternal.deliverMessage(message);
                        return;
                    } catch (PlaybackError error) {
                        PlayerLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", error);
                        throw new RuntimeException(error);
                    }
                }
            case 7:
                {
                    // Kind 7 sends the name string to the player's analytics collector as event
                    // 1012, stamped with the reading period's event time.
                    EventRelay relay = (EventRelay) target;
                    String name = (String) argument;
                    PlayerEventBridge bridge = (PlayerEventBridge) relay.listener;
                    EventCollector collector = (EventCollector) bridge.player.analyticsCollector;
                    EventStamp eventTime = collector.readingPeriodEventTime();
                    collector.sendEvent(eventTime, 1012, new StringEvent(eventTime, name, 0));
                    return;
                }
            case 8:
                {
                    // Kind 8 pre-acquires a DRM session for the format, but only while the
                    // manager's prepare count is non-zero and the reference has not been released.
                    // Otherwise it does nothing.
                    SessionReference reference = (SessionReference) target;
                    MediaFormat format = (MediaFormat) argument;
                    DrmManager manager = reference.manager;
                    if (manager.prepareCount != 0 && !reference.released) {
                        Looper looper = manager.playbackLooper;
                        // Requires the playback looper. A null looper throws here, before any
                        // session is acquired.
                        looper.getClass();
                        reference.session = manager.acquireSession(looper, reference.eventDispatcher, format, false);
                        // The reference is recorded in the manager's pre-acquired set only after
                        // the session was acquired.
                        manager.preacquiredReferences.add(reference);
                    }
                    return;
                }
            case 9:
                {
                    // Kind 9 forces a reload of the playlist the chunk came from. It looks up that
                    // playlist's bundle by the chunk's playlist URL through the HLS period's
                    // tracker, and a URL with no bundle gives a null lookup that throws
                    // NullPointerException.
                    SampleWrapper wrapper = (SampleWrapper) target;
                    MediaChunk chunk = (MediaChunk) argument;
                    CallbackHolder holder = wrapper.callback;
                    Uri url = chunk.playlistUrl;
                    ((PlaylistBundle) ((PlaylistTracker) ((HlsPeriod) holder.target).playlistTracker).bundles.get(url)).loadPlaylist(true);
                    return;
                }
            case 10:
                {
                    PlaylistBundle bundle = (PlaylistBundle) target;
                    Uri uri = (Uri) argument;
                    // Kind 10 resets the pending-load flag before loading the URI immediately, so
                    // the bundle no longer counts this request as pending.
                    bundle.loadPending = false;
                    bundle.loadPlaylistImmediately(uri);
                    return;
                }
            case 11:
                // Kind 11 passes the cue list to the dispatcher's static delivery method.
                CueDispatcher.deliver((CueDispatcher) target, (List) argument);
                return;
            case 12:
                {
                    // Kind 12 installs the extractor's seek map on a progressive period, then
                    // either refreshes the listener or completes preparation.
                    ProgressivePeriod period = (ProgressivePeriod) target;
                    SeekMapping seekMap = (SeekMapping) argument;
                    // When the period has stream headers, the installed map is an unseekable one
                    // with unset duration. The duration below still comes from the given map.
                    period.seekMap = period.streamHeaders == null ? seekMap : new UnseekableMapping(-9223372036854775807L);
                    period.durationUs = seekMap.getDurationUs();
                    // A stream of unknown length whose map reports no duration is treated as live.
                    if (!period.lengthKnown && seekMap.getDurationUs() == -9223372036854775807L) {
                        live = true;
                    }
                    period.live = live;
                    // Live streams get data type 7. Other streams use flag's initial value, 1.
                    period.dataType = live ? 7 : flag;
                    // Once prepared, the listener receives the new duration, seekability and live
                    // state. Before that, the period tries to finish preparing instead.
                    if (period.prepared) {
                        long durationUs = period.durationUs;
                        boolean seekable = seekMap.isSeekable();
                        boolean isLive = period.live;
                        period.listener.onSourceInfoRefreshed(durationUs, seekable, isLive);
                    } else {
                        period.maybeFinishPrepare();
                    }
                    return;
                }
            case 14:
                {
                    // Kind 14 stores the new video size on the player, then notifies the player's
                    // listeners with event 25, wrapping the size.
                    VideoEventDispatcher dispatcher = (VideoEventDispatcher) target;
                    VideoDimensions videoSize = (VideoDimensions) argument;
                    VideoListener listener = (VideoListener) dispatcher.listener;
                    PlayerImpl player = ((PlayerEventBridge) listener).player;
                    player.videoSize = videoSize;
                    KycDispatcher event = new KycDispatcher(20, videoSize);
                    player.listeners.sendEvent(25, event);
                    return;
                }
            case 15:
                {
                    // Kinds 15 and 16 report to analytics the same way kind 7 does: 15 sends the
                    // error as event 1030, and 16 sends the name as event 1019.
                    VideoEventDispatcher dispatcher = (VideoEventDispatcher) target;
                    Exception error = (Exception) argument;
                    VideoListener listener = (VideoListener) dispatcher.listener;
                    EventCollector collector = (EventCollector) ((PlayerEventBridge) listener).player.analyticsCollector;
                    EventStamp eventTime = collector.readingPeriodEventTime();
                    collector.sendEvent(eventTime, 1030, new ErrorEvent(eventTime, error, 1));
                    return;
                }
            case 16:
                {
                    VideoEventDispatcher dispatcher = (VideoEventDispatcher) target;
                    String name = (String) argument;
                    VideoListener listener = (VideoListener) dispatcher.listener;
                    EventCollector collector = (EventCollector) ((PlayerEventBridge) listener).player.analyticsCollector;
                    EventStamp eventTime = collector.readingPeriodEventTime();
                    collector.sendEvent(eventTime, 1019, new StringEvent(eventTime, name, 1));
                    return;
                }
            case 17:
                {
                    // Kind 17 hands the new layout info to the wrapper's consumer on whichever
                    // thread runs this Runnable.
                    LayoutCallbackWrapper wrapper = (LayoutCallbackWrapper) target;
                    LayoutInfo newLayoutInfo = (LayoutInfo) argument;
                    wrapper.consumer.accept(newLayoutInfo);
                    return;
                }
            case 18:
                {
                    // Kinds 18 and 19 complete a method-channel call successfully, with bytes or
                    // with a string. Posting the reply as a Runnable lets the caller choose the
                    // thread it runs on, such as the main thread Flutter expects for replies.
                    MethodChannel.Result reply = (MethodChannel.Result) target;
                    byte[] bytes = (byte[]) argument;
                    reply.success(bytes);
                    return;
                }
            case 19:
                {
                    MethodChannel.Result result = (MethodChannel.Result) target;
                    String reason = (String) argument;
                    result.success(reason);
                    return;
                }
            case 20:
                {
                    // Kind 20 ends the selfie activity with result 0 (RESULT_CANCELED) and the
                    // code in the "error" extra. The finishing check stops a second error post
                    // from replacing the result.
                    Activity activity = (KycSelfieActivity) target;
                    String code = (String) argument;
                    if (!activity.isFinishing()) {
                        activity.setResult(0, new Intent().putExtra("error", code));
                        activity.finish();
                    }
                    return;
                }
            case 21:
                startCamera();
                return;
            case 22:
                {
                    Activity activity = (KycSelfieActivity) target;
                    File file = (File) argument;
                    // Kind 22 returns the captured file's path with result -1 (RESULT_OK) while
                    // the activity is alive. If the activity is already finishing or destroyed,
                    // the file is deleted instead of being left behind.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.setResult(-1, new Intent().putExtra("capture_path", file.getPath()));
                        activity.finish();
                    } else {
                        file.delete();
                    }
                    return;
                }
            case 23:
                {
                    JobService service = (JobInfoSchedulerService) target;
                    JobParameters parameters = (JobParameters) argument;
                    // Kind 23 marks the job done. Passing false requests no reschedule.
                    service.jobFinished(parameters, false);
                    return;
                }
            case 24:
                provideOnce();
                return;
            case 25:
                {
                    // Kind 25 adds a provider to a deferred set. While the set's values are still
                    // null, the provider itself is queued in pendingProviders. Afterwards it is
                    // resolved with get() and its value is added. The choice and the add happen
                    // together under the set's monitor.
                    DeferredSet deferredSet = (DeferredSet) target;
                    ValueProvider provider = (ValueProvider) argument;
                    Object item = provider;
                    synchronized (deferredSet) {
                        Set destination;
                        if (deferredSet.values == null) {
                            destination = deferredSet.pendingProviders;
                        } else {
                            destination = deferredSet.values;
                            item = provider.get();
                        }
                        destination.add(item);
                    }
                    return;
                }
            case 26:
                {
                    // Kind 26 reads the auto-init state from the entry's key and starts a
                    // messaging sync only when that state is enabled.
                    AutoInitState state = ((ListenerKey) ((Map.Entry) target).getKey()).state;
                    if (state.isEnabled()) {
                        FirebaseMessaging messaging = (FirebaseMessaging) state.owner;
                        messaging.startSync();
                    }
                    return;
                }
            case 27:
                {
                    // Kind 27 runs a task with the configured thread priority and, if one is set,
                    // the StrictMode thread policy. Both are applied to the current thread before
                    // the task and stay in effect on that thread after it returns.
                    ThreadSettings settings = (ThreadSettings) target;
                    Runnable runnable = (Runnable) argument;
                    android.os.Process.setThreadPriority(settings.priority);
                    StrictMode.ThreadPolicy policy = settings.threadPolicy;
                    if (policy != null) {
                        StrictMode.setThreadPolicy(policy);
                    }
                    runnable.run();
                    return;
                }
            case 28:
                {
                    // Kind 28 runs the callable and completes the future held in the builder with
                    // the callable's value, or with the Exception it threw, so waiters on the
                    // future receive that failure rather than this thread.
                    Callable callable = (Callable) target;
                    MultiBuilder holder = (MultiBuilder) argument;
                    try {
                        Object value = callable.call();
                        SettableFuture result = (SettableFuture) holder.value;
                        result.set(value);
                    } catch (Exception e) {
                        SettableFuture result = (SettableFuture) holder.value;
                        result.setException(e);
                    }
                    return;
                }
            default:
                ((IntentReceiver) target).handleIntent((Intent) argument);
                return;
        }
    }
}
