/*
 * Packs many unrelated callbacks into one class: each instance holds a type number and a target
 * object, and each interface method casts target to the class it expects, then runs the body that
 * type picks. A type number means something only inside one method; type 0 is flash control in
 * apply, the KYC capture channel in onMethodCall and ZslControl buffering in onImageAvailable. On
 * the KYC path a channel call checks the shared pendingReply slot on KycCapturePlugin, then either
 * launches the document scanner or selfie screen with the reply held for later, or queues a
 * document check on the plugin's executor. Other methods forward a value to, or compute a value
 * for, media playback, codec, track and camera code.
 */
package app.kyc;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import androidx.arch.core.util.Function;
import androidx.camera.camera2.internal.CaptureSession;
import androidx.camera.camera2.internal.WaitForRepeatingRequestStart;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.processing.SurfaceOutputImpl;
import androidx.concurrent.futures.Completer;
import androidx.concurrent.futures.Resolver;
import androidx.lifecycle.Observer;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Format;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerEvent;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.exoplayer.PlayerComponentListener;
import androidx.media3.exoplayer.drm.DrmEventDispatcher;
import androidx.media3.exoplayer.mediacodec.CodecScoreProvider;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.TrackInfo;
import androidx.media3.exoplayer.trackselection.TrackInfoFactory;
import androidx.media3.exoplayer.trackselection.TrackSelectorParameters;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.SeekTimestampConverter;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;
import androidx.media3.extractor.text.SubtitleSample;

import com.dowola.dowola_mobile.KycSelfieActivity;
import com.dowola.dowola_mobile.MainActivity;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.Tasks;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.common.EventLogger;
import com.google.mlkit.common.LogEvent;
import com.google.mlkit.common.LogEventHolder;
import com.google.mlkit.common.LogEventPayload;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.ScannerEventType;
import com.google.mlkit.common.ScannerFailureReason;
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions;
import com.google.mlkit.vision.documentscanner.internal.DocumentScannerCallbacks;
import com.google.mlkit.vision.documentscanner.internal.GmsDocumentScannerImpl;
import com.google.mlkit.vision.documentscanner.internal.GmsDocumentScanningDelegateActivity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

import app.camera.AnalysisUseCase;
import app.camera.CameraStatics;
import app.camera.CaptureNode;
import app.camera.CaptureStatics;
import app.camera.ClosableUseCase;
import app.camera.ControlRequest;
import app.camera.ConvergedStates;
import app.camera.ImageProxy;
import app.camera.ImageQueue;
import app.camera.ImageReaderProxy;
import app.camera.SessionConfigUpdate;
import app.camera.SettableCameraFuture;
import app.compat.PendingIntentFlags;
import app.messaging.queue.CaptureResultCondition;
import app.messaging.queue.CaptureResultWaiter;
import app.messaging.queue.FlashControl;
import app.messaging.queue.PreCaptureTrigger;
import app.messaging.queue.ZslControl;
import app.plugin.ValueBuilder;

/**
 * Shared callback implementation; {@code type} selects which body runs and {@code target} is the captured object.
 */
public final class KycDispatcher implements MethodChannel.MethodCallHandler, Resolver, Observer, Function, AnalysisUseCase.Analyzer, ListenerEvent, Consumer, CodecScoreProvider, TrackInfoFactory, SeekTimestampConverter, AsyncFunction, ImageReaderProxy.OnImageAvailableListener {
    /**
     * Chooses the body in methods that switch on it; a number with no case of its own falls to
     * that method's default branch and runs it rather than failing.
     */
    public final int type;
    /**
     * Cast afresh in each method, so a target of the wrong class fails with ClassCastException
     * only when that method is called.
     */
    public final Object target;

    public KycDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void analyze(ImageProxy event) {
        // Forwards each frame unchanged to the wrapped analyzer, on whatever thread this method is
        // called.
        AnalysisUseCase.Analyzer delegate = (AnalysisUseCase.Analyzer) this.target;
        AnalysisUseCase.Defaults staticInit = AnalysisUseCase.DEFAULT_CONFIG;
        delegate.analyze(event);
    }

    @Override
    public void accept(Object value) {
        // Case 22 passes target as an Exception, case 28 buffers encoded entries, and every other
        // type forwards to an ImmutableList.Builder.
        switch (type) {
            // Here target holds the error and value is the listener, the reverse of most cases, so
            // the same exception can be delivered to each dispatcher passed in.
            case 22:
                ((DrmEventDispatcher) value).drmSessionManagerError((Exception) this.target);
                return;
            case 28:
                SubtitleExtractor handler = (SubtitleExtractor) this.target;
                CuesWithTiming entry = (CuesWithTiming) value;
                handler.getClass();
                long startTime = entry.startTimeUs;
                handler.cueEncoder.getClass();
                // The entry is always encoded and added to the samples. It is passed on to the output only
                // when the threshold is the sentinel value or the entry starts at or after the
                // threshold.
                byte[] encodedBytes = heartbeat.CompatHelper.serializeBundles(entry.durationUs, entry.cues);
                SubtitleSample encoded = new SubtitleSample(startTime, encodedBytes);
                handler.samples.add(encoded);
                // For example, with seekTimeUs 2000000, an entry starting at 1500000 is only
                // stored, while entries starting at 2000000 or 2500000 are also written.
                long threshold = handler.seekTimeUs;
                if (threshold == -9223372036854775807L || entry.startTimeUs >= threshold) {
                    handler.writeToOutput(encoded);
                    return;
                }
                return;
            default:
                ((ImmutableList.Builder) this.target).add((CuesWithTiming) value);
                return;
        }
    }

    @Override
    public ListenableFuture apply(Object value) {
        switch (type) {
            case 0: {
                FlashControl control = (FlashControl) this.target;
                Boolean enabled = (Boolean) value;
                control.getClass();
                // A null or FALSE value returns right away with Futures.immediateFuture(null).
                if (!Boolean.TRUE.equals(enabled)) {
                    return Futures.immediateFuture(null);
                }
                control.getClass();
                CaptureResultCondition condition = new CaptureResultCondition(1);
                Set staticInit = ConvergedStates.STATES;
                new CaptureResultWaiter(0L, condition);
                control.getClass();
                throw null;
            }
            case 1: {
                PreCaptureTrigger trigger = (PreCaptureTrigger) this.target;
                Void ignored = (Void) value;
                int staticInit = PreCaptureTrigger.b;
                trigger.getClass();
                CaptureResultCondition condition = new CaptureResultCondition(3);
                long timeout = PreCaptureTrigger.TIMEOUT_NS;
                Set staticInitSet = ConvergedStates.STATES;
                new CaptureResultWaiter(timeout, condition);
                trigger.getClass();
                throw null;
            }
            // Ignores the Void input and returns the use case's existing closeFuture, so a chained
            // transform completes when that close completes.
            default: {
                ClosableUseCase source = (ClosableUseCase) this.target;
                Void ignored = (Void) value;
                CameraStatics staticInit = CameraStatics.INSTANCE;
                return source.closeFuture;
            }
        }
    }

    @Override
    public long timeUsToTargetTime(long timeUs) {
        FlacStreamMetadata metadata = (FlacStreamMetadata) this.target;
        // Converts microseconds to samples at the sample rate. For example, a rate of 48000 and timeUs =
        // 250000 give 12000. The result is constrained to 0 to totalSamples - 1. The multiply comes before
        // the divide to keep precision, so timeUs * sampleRate must stay within the long range.
        return Util.constrainValue(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L);
    }

    @Override
    public void invoke(Object listener) {
        // Each case calls one Player.Listener method with data fixed when this instance was built;
        // types 15 and 18 both call onCues, one with a CueGroup and one with a List.
        switch (type) {
            case 13: {
                MediaMetadata metadata = (MediaMetadata) this.target;
                Player.Listener receiver = (Player.Listener) listener;
                int staticInit = ExoPlayerImpl.g0;
                receiver.onMediaMetadataChanged(metadata);
                return;
            }
            case 14: {
                AudioAttributes attributes = (AudioAttributes) this.target;
                Player.Listener receiver = (Player.Listener) listener;
                int staticInit = ExoPlayerImpl.g0;
                receiver.onAudioAttributesChanged(attributes);
                return;
            }
            case 15:
                ((Player.Listener) listener).onCues((CueGroup) this.target);
                return;
            // Unlike the other cases, this reads mediaMetadata from the player when the event is
            // delivered, not when the instance was created.
            case 16:
                ((Player.Listener) listener).onMediaMetadataChanged(((PlayerComponentListener) this.target).player.mediaMetadata);
                return;
            case 17:
                ((Player.Listener) listener).onPlaybackParametersChanged((PlaybackParameters) this.target);
                return;
            case 18:
                ((Player.Listener) listener).onCues((List) this.target);
                return;
            case 19:
                ((Player.Listener) listener).onDeviceInfoChanged((DeviceInfo) this.target);
                return;
            // Every type outside 13 to 19 reports a video size change.
            default:
                ((Player.Listener) listener).onVideoSizeChanged((VideoSize) this.target);
                return;
        }
    }

    @Override
    public int getScore(Object filter) {
        // For example, a codec whose MIME type matches sampleMimeType still scores 0 if
        // isVideoSizeSupported rejects the format's size.
        Format format = (Format) this.target;
        MediaCodecInfo codecInfo = (MediaCodecInfo) filter;
        Pattern staticInit = MediaCodecUtil.PROFILE_PATTERN;
        codecInfo.getClass();
        // Gives 1 when the codec's MIME type matches either the format's or its alternative codec MIME
        // type, and isVideoSizeSupported(format, false) accepts it. Otherwise it gives 0.
        return ((codecInfo.mimeType.equals(format.sampleMimeType) || codecInfo.mimeType.equals(MediaCodecUtil.getAlternativeCodecMimeType(format))) && codecInfo.isVideoSizeSupported(format, false)) ? 1 : 0;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) throws PackageManager.NameNotFoundException {
        switch (type) {
            case 0:
                // Type 0 serves the KYC capture channel; scanDocument and captureSelfie take the
                // plugin's single pendingReply slot, while checkDocument does not.
                KycCapturePlugin plugin = (KycCapturePlugin) this.target;
                Intrinsics.checkNotNullParameter(plugin, "this$0");
                Intrinsics.checkNotNullParameter(call, "call");
                String method = call.method;
                if (method == null) {
                    result.notImplemented();
                    return;
                }
                // The switch is on hashCode, but each case still checks equals, so a colliding
                // name is not taken as a match. A null or unknown method name always ends in
                // result.notImplemented().
                switch (method.hashCode()) {
                    // Each case label is String.hashCode of the method name that its equals check
                    // tests.
                    case -2051985736:
                        if (method.equals("scanDocument")) {
                            // A second scan or selfie while one is pending fails at once, and the
                            // earlier reply stays in the slot.
                            if (plugin.pendingReply != null) {
                                result.error("CAPTURE_BUSY", null, null);
                                return;
                            }
                            // The result is parked before any work starts; from here the scan path
                            // returns without replying, and the outcome is sent later through the
                            // plugin.
                            plugin.pendingReply = result;
                            // Scanner options: camera capture only, one page, one result format,
                            // and the editing and new-feature switches turned off.
                            GmsDocumentScannerOptions.Builder optionsBuilder = new GmsDocumentScannerOptions.Builder();
                            optionsBuilder.galleryImportAllowed = false;
                            optionsBuilder.pageLimit = 1;
                            // copyOf of an empty array to length 1 yields a single zero slot,
                            // which the next line fills.
                            optionsBuilder.resultFormats = Arrays.copyOf(new int[0], 1);
                            optionsBuilder.resultFormats[0] = 101;
                            optionsBuilder.allNewFeaturesEnabled = false;
                            optionsBuilder.filterAllowed = false;
                            optionsBuilder.shadowRemovalAllowed = false;
                            optionsBuilder.stainRemovalAllowed = false;
                            GmsDocumentScannerOptions options = new GmsDocumentScannerOptions(optionsBuilder);
                            GmsDocumentScannerImpl scanner = new GmsDocumentScannerImpl(options);
                            // Both clocks are read once here and passed to every logFailure call
                            // below, so each failure carries the time the request started.
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            long currentTimeMillis = System.currentTimeMillis();
                            Activity activity = plugin.activity;
                            Context applicationContext = activity.getApplicationContext();
                            LogEventHolder eventHolder = new LogEventHolder();
                            ValueBuilder eventDetails = new ValueBuilder(11, 0);
                            eventDetails.value = scanner.loggedOptions;
                            eventHolder.payload = new LogEventPayload(eventDetails);
                            LogEvent event = new LogEvent(eventHolder);
                            ScannerEventType eventType = ScannerEventType.ON_DEVICE_DOCUMENT_SCANNER_UI_CREATE;
                            scanner.logger.logEvent(event, eventType);
                            // When the service is absent, the memory check is skipped and the scan
                            // goes on.
                            ActivityManager activityManager = (ActivityManager) applicationContext.getSystemService("activity");
                            TaskImpl task = null;
                            if (activityManager != null) {
                                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                                activityManager.getMemoryInfo(memoryInfo);
                                // Bytes are divided by 1024 three times; for example 2147483648
                                // bytes give 2.0 GB and pass, while 1610612736 bytes give 1.5 GB
                                // and fail with code 18.
                                float totalRamKb = memoryInfo.totalMem / 1024.0f;
                                float totalRamGb = (totalRamKb / 1024.0f) / 1024.0f;
                                String memoryMessage = "total RAM (GB) = " + totalRamGb;
                                if (Log.isLoggable("GmsDocumentScannerImpl", Log.DEBUG)) {
                                    Log.d("GmsDocumentScannerImpl", memoryMessage);
                                }
                                if (totalRamGb < 1.7f) {
                                    scanner.logFailure(ScannerFailureReason.LOW_MEMORY, elapsedRealtime, currentTimeMillis);
                                    task = Tasks.forException(new MlKitException("Device RAM is below the minimal requirement for this feature: 1.7 GB", 18));
                                }
                            }
                            // task stays null until a check fails, and each later step runs only
                            // while it is null, so the first failure found is the one reported.
                            if (task == null) {
                                // The static componentInitialized flag makes this setup run once per process, not
                                // once per scan.
                                if (!GmsDocumentScannerImpl.componentInitialized) {
                                    EventLogger.initializeComponent(applicationContext, scanner.component);
                                    GmsDocumentScannerImpl.componentInitialized = true;
                                }
                                GoogleApiAvailabilityLight.INSTANCE.getClass();
                                // The installed Play services version decides whether the scanner
                                // can be used at all.
                                int gmsVersion = GoogleApiAvailabilityLight.getApkVersion(applicationContext);
                                String versionMessage = "gmsVersion=" + gmsVersion;
                                if (Log.isLoggable("GmsDocumentScannerImpl", Log.DEBUG)) {
                                    Log.d("GmsDocumentScannerImpl", versionMessage);
                                }
                                boolean scannerAvailable = false;
                                // Below this version the package manager is not asked,
                                // scannerAvailable stays false, and the call fails with code 14.
                                if (gmsVersion >= 233900000) {
                                    PackageManager packageManager = applicationContext.getPackageManager();
                                    // Available means some activity inside the Play services
                                    // package resolves the scan action.
                                    scannerAvailable = new Intent().setPackage("com.google.android.gms").setAction("com.google.android.gms.mlkit.ACTION_SCAN_DOCUMENT").resolveActivity(packageManager) != null;
                                    String availabilityMessage = "isDocScanActivityAvailable=" + scannerAvailable;
                                    if (Log.isLoggable("GmsDocumentScannerImpl", Log.DEBUG)) {
                                        Log.d("GmsDocumentScannerImpl", availabilityMessage);
                                    }
                                }
                                // Both an old version and a missing activity end here, with code
                                // 14 and GOOGLE_PLAY_SERVICES_VERSION_TOO_OLD logged.
                                if (!scannerAvailable) {
                                    scanner.logFailure(ScannerFailureReason.GOOGLE_PLAY_SERVICES_VERSION_TOO_OLD, elapsedRealtime, currentTimeMillis);
                                    task = Tasks.forException(new MlKitException("Feature not available in the current version of the Google Play services", 14));
                                }
                            }
                            // Reached only when both checks passed; builds the scanner launch
                            // intent and wraps it in a PendingIntent.
                            if (task == null) {
                                // The callbacks binder travels inside a Bundle extra, since Intent
                                // has no way to hold a binder directly.
                                DocumentScannerCallbacks callbacks = new DocumentScannerCallbacks("com.google.mlkit.vision.docscan.ui.aidls.IDocumentScannerCallbacks", 4);
                                Bundle callbackBundle = new Bundle();
                                callbackBundle.putBinder("bundle_binder_extra_callbacks", callbacks);
                                Intent intent = new Intent(activity, GmsDocumentScanningDelegateActivity.class).putExtra("boolean_extra_request_uris_in_result_intent", true);
                                Intent extras = new Intent().putParcelableArrayListExtra("uri_array_extra_initial_image_uris", null).putExtra("int_extra_default_capture_mode", 1).putExtra("boolean_extra_flash_mode_change_allowed", true);
                                GmsDocumentScannerOptions scanOptions = scanner.options;
                                // Copies each option into an extra, then setFlags replaces any
                                // earlier flags with FLAG_GRANT_READ_URI_PERMISSION alone.
                                Intent scanIntent = intent.putExtras(extras.putExtra("boolean_extra_gallery_import_allowed", scanOptions.galleryImportAllowed).putExtra("int_extra_page_limit_max", scanOptions.pageLimit).putExtra("boolean_extra_page_edit_listener_enabled", false).putExtra("int_array_extra_result_formats", scanOptions.resultFormats).putExtra("boolean_extra_enable_all_new_features_by_default", scanOptions.allNewFeaturesEnabled).putExtra("boolean_extra_filter_allowed", scanOptions.filterAllowed).putExtra("boolean_extra_shadow_removal_allowed", scanOptions.shadowRemovalAllowed).putExtra("boolean_extra_stain_removal_allowed", scanOptions.stainRemovalAllowed)).setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).putExtra("bundle_binder_extra_callbacks", callbackBundle);
                                // When this code runs inside the Play services package itself, the
                                // intent is copied and aimed straight at the scanning activity
                                // there.
                                if (applicationContext.getPackageName().equals("com.google.android.gms")) {
                                    scanIntent = GmsDocumentScanningDelegateActivity.copyForPlayServices(applicationContext, scanIntent).setComponent(new ComponentName("com.google.android.gms", "com.google.android.gms.mlkit.docscan.ui.DocumentScanningActivity"));
                                }
                                // The static counter gives each scan its own request code, so
                                // PendingIntent.getActivity does not hand back an earlier matching
                                // PendingIntent.
                                int requestCode = GmsDocumentScannerImpl.nextRequestCode;
                                GmsDocumentScannerImpl.nextRequestCode++;
                                ClipData staticInit = PendingIntentFlags.EMPTY_CLIP;
                                // On the normal path the component is already set by the
                                // explicit-class constructor.
                                if (scanIntent.getComponent() == null) {
                                    throw new IllegalArgumentException("Must set component on Intent.");
                                }
                                if (PendingIntentFlags.isSet(0, 1)) {
                                    if (PendingIntentFlags.isSet(PendingIntent.FLAG_IMMUTABLE, PendingIntent.FLAG_IMMUTABLE)) {
                                        throw new IllegalArgumentException("Cannot set mutability flags if PendingIntent.FLAG_IMMUTABLE is set.");
                                    }
                                } else if (!PendingIntentFlags.isSet(PendingIntent.FLAG_IMMUTABLE, PendingIntent.FLAG_IMMUTABLE)) {
                                    throw new IllegalArgumentException("Must set PendingIntent.FLAG_IMMUTABLE for SDK >= 23 if no parts of intent are mutable.");
                                }
                                // The PendingIntent is built from a copy, so filling unset parts
                                // below leaves scanIntent unchanged.
                                Intent pendingIntentBase = new Intent(scanIntent);
                                // A mutable intent gets every unset part filled so it cannot be altered later
                                if (!PendingIntentFlags.isSet(PendingIntent.FLAG_IMMUTABLE, PendingIntent.FLAG_IMMUTABLE)) {
                                    if (pendingIntentBase.getPackage() == null) {
                                        pendingIntentBase.setPackage(pendingIntentBase.getComponent().getPackageName());
                                    }
                                    if (!PendingIntentFlags.isSet(0, 3) && pendingIntentBase.getAction() == null) {
                                        pendingIntentBase.setAction("");
                                    }
                                    if (!PendingIntentFlags.isSet(0, 9) && pendingIntentBase.getCategories() == null) {
                                        pendingIntentBase.addCategory("");
                                    }
                                    if (!PendingIntentFlags.isSet(0, 5) && pendingIntentBase.getData() == null) {
                                        pendingIntentBase.setDataAndType(Uri.EMPTY, "*/*");
                                    }
                                    if (!PendingIntentFlags.isSet(0, 17) && pendingIntentBase.getClipData() == null) {
                                        pendingIntentBase.setClipData(PendingIntentFlags.EMPTY_CLIP);
                                    }
                                }
                                // A null return becomes an error task with code 13; otherwise the
                                // task succeeds with the IntentSender that launches the scanner.
                                PendingIntent pendingIntent = PendingIntent.getActivity(activity, requestCode, pendingIntentBase, PendingIntent.FLAG_IMMUTABLE);
                                if (pendingIntent == null) {
                                    scanner.logFailure(ScannerFailureReason.UNKNOWN_ERROR, elapsedRealtime, currentTimeMillis);
                                    task = Tasks.forException(new MlKitException("Failed to create IntentSender", 13));
                                } else {
                                    task = Tasks.forResult(pendingIntent.getIntentSender());
                                }
                            }
                            // The success listener runs on the main thread with a ResultMapper of
                            // type 1 over the plugin; the failure listener also wraps the plugin.
                            app.callbacks.ResultMapper scanResultHandler = new app.callbacks.ResultMapper(1, plugin);
                            app.decoder.MultiCallback successListener = new app.decoder.MultiCallback(5, scanResultHandler);
                            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
                            task.addOnFailureListener(new app.decoder.MultiCallback(6, plugin));
                            // Returns without touching result; the copy parked in pendingReply is
                            // what remains to answer it.
                            return;
                        }
                        result.notImplemented();
                        return;
                    case -1018588605:
                        if (method.equals("checkDocument")) {
                            // A missing bytes argument fails at once with INVALID_IMAGE; checks do
                            // not touch pendingReply, so one can run during a scan or selfie.
                            byte[] bytes = (byte[]) call.argument("bytes");
                            if (bytes == null) {
                                result.error("INVALID_IMAGE", null, null);
                                return;
                            }
                            // The check task is given result directly, so its answer does not pass
                            // through pendingReply.
                            DocumentCheckTask checkTask = new DocumentCheckTask(bytes, plugin, result, 22);
                            // The single-thread executor runs checks one at a time in submit
                            // order, away from the thread that delivered the call.
                            plugin.executor.execute(checkTask);
                            return;
                        }
                        result.notImplemented();
                        return;
                    case 1947656270:
                        if (method.equals("captureSelfie")) {
                            if (plugin.pendingReply != null) {
                                result.error("CAPTURE_BUSY", null, null);
                                return;
                            }
                            plugin.pendingReply = result;
                            try {
                                Intent selfieIntent = new Intent(plugin.activity, KycSelfieActivity.class);
                                // A missing lang argument defaults to fr; the value is handed to
                                // the selfie screen as the lang extra.
                                String lang = (String) call.argument("lang");
                                if (lang == null) {
                                    lang = "fr";
                                }
                                // The selfie screen is started for a result under
                                // selfieRequestCode, while result stays parked in pendingReply.
                                plugin.activity.startActivityForResult(selfieIntent.putExtra("lang", lang), plugin.selfieRequestCode);
                                return;
                            } catch (Exception unused) {
                                plugin.replyError("CAMERA_UNAVAILABLE");
                                return;
                            }
                        }
                        result.notImplemented();
                        return;
                    default:
                        result.notImplemented();
                        return;
                }
            // Type 1 answers getInstalledBuild with a map of version name, version code and
            // primary ABI; any other method name gets notImplemented.
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(call, "call");
                if (!Intrinsics.areEqual(call.method, "getInstalledBuild")) {
                    result.notImplemented();
                    return;
                }
                // getPackageInfo may throw NameNotFoundException, which this method declares
                // rather than catches.
                PackageInfo packageInfo = mainActivity.getPackageManager().getPackageInfo(mainActivity.getPackageName(), 0);
                // From API 28 the full long version code is read; older devices fall back to the
                // int versionCode field.
                long longVersionCode = Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
                Pair[] buildInfo = new Pair[3];
                String versionName = packageInfo.versionName;
                buildInfo[0] = new Pair("version", versionName);
                buildInfo[1] = new Pair("build", Long.valueOf(longVersionCode));
                String[] supportedAbis = Build.SUPPORTED_ABIS;
                Intrinsics.checkNotNullExpressionValue(supportedAbis, "SUPPORTED_ABIS");
                // SUPPORTED_ABIS lists ABIs in preference order, so index 0 is the primary one; an
                // empty array gives null.
                String abi = supportedAbis.length != 0 ? supportedAbis[0] : null;
                buildInfo[2] = new Pair("abi", abi);
                // LinkedHashMap keeps the keys in version, build, abi order; for example a reply
                // could read version 1.4.0, build 57, abi arm64-v8a.
                LinkedHashMap buildMap = new LinkedHashMap(MapsKt.mapCapacity(3));
                MapsKt.putAll(buildMap, buildInfo);
                result.success(buildMap);
                return;
            default:
                PaymentWebView host = (PaymentWebView) this.target;
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(call, "call");
                // Only "load" and "reload" are accepted, and only while disposed is false.
                // Both reload the same host.url.
                if (!SetsKt.setOf(new String[]{"load", "reload"}).contains(call.method) || host.disposed) {
                    result.notImplemented();
                    return;
                } else {
                    host.webView.loadUrl(host.url);
                    // success is sent right after loadUrl is called, without waiting for the page
                    // to load.
                    result.success(null);
                    return;
                }
        }
    }

    @Override
    public void onImageAvailable(ImageReaderProxy imageReader) {
        try {
            switch (type) {
                // Type 0 pushes the newest image into zslControl's imageRingBuffer; a null image,
                // when none is ready, is ignored.
                case 0:
                    ZslControl zslControl = (ZslControl) this.target;
                    zslControl.getClass();
                    try {
                        ImageProxy latestImage = imageReader.acquireLatestImage();
                        if (latestImage != null) {
                            zslControl.imageRingBuffer.enqueue(latestImage);
                            return;
                        }
                        return;
                    } catch (IllegalStateException e) {
                        Logger.w("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
                        return;
                    }
                case 1:
                    ImageQueue imageQueue = (ImageQueue) this.target;
                    // pendingReaders is incremented under the lock before the reader is handed to takeLatest.
                    synchronized (imageQueue.lock) {
                        imageQueue.pendingReaders++;
                    }
                    // takeLatest receives the reader itself rather than an image, so acquiring
                    // happens inside the queue.
                    imageQueue.takeLatest(imageReader);
                    return;
                // Any other type belongs to a capture node that does not expect images here; a
                // stray image is logged and closed.
                default:
                    CaptureNode captureNode = (CaptureNode) this.target;
                    captureNode.getClass();
                    try {
                        AutoCloseable strayImage = imageReader.acquireLatestImage();
                        if (strayImage != null) {
                            Threads.checkMainThread();
                            Objects.requireNonNull(captureNode.inputRequest);
                            Logger.d("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: " + strayImage);
                            // AutoCloseable.close is declared to throw Exception, which is why the
                            // outer catch rethrows through sneakyThrow.
                            strayImage.close();
                        } else {
                            new ImageCaptureException("Failed to acquire latest image", null);
                            Threads.checkMainThread();
                            Objects.requireNonNull(captureNode.inputRequest);
                        }
                        return;
                    } catch (IllegalStateException e2) {
                        new ImageCaptureException("Failed to acquire latest image", e2);
                        Threads.checkMainThread();
                        Objects.requireNonNull(captureNode.inputRequest);
                        return;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String attachCompleter(Completer completer) {
        // Each case stores or wires the completer into target and returns a text label for the
        // future.
        switch (type) {
            case 0:
                CaptureSession session = (CaptureSession) this.target;
                session.getClass();
                SessionConfigUpdate updateTask = new SessionConfigUpdate(2, session, completer);
                session.executor.execute(updateTask);
                // The returned string only labels the completer. The work itself is posted to
                // session.executor.
                return "updateSessionConfigAsync";
            case 2:
                ((ControlRequest) this.target).getClass();
                throw null;
            case 3:
                ((CaptureResultWaiter) this.target).completer = completer;
                return "waitFor3AResult";
            case 4:
                ((PreCaptureTrigger) this.target).getClass();
                throw null;
            case 6:
                // Stores the completer as startStreamingCompleter and names the future after this
                // waiter's toString.
                WaitForRepeatingRequestStart startWaiter = (WaitForRepeatingRequestStart) this.target;
                startWaiter.startStreamingCompleter = completer;
                return "WaitForRepeatingRequestStart[" + startWaiter + "]";
            case 9:
                ListenableFuture future = (ListenableFuture) this.target;
                // Copies future's outcome into completer on the direct executor, so the copy runs
                // on whichever thread completes future.
                Futures.propagateTransform(false, future, completer, CameraXExecutors.directExecutor());
                return "nonCancellationPropagating[" + future + "]";
            case 10:
                SettableCameraFuture settableFuture = (SettableCameraFuture) this.target;
                // Hands the completer to the settable future; the label carries that future's
                // hashCode.
                settableFuture.completer = completer;
                return "SettableFuture hashCode: " + settableFuture.hashCode();
            // Every type without its own case treats target as a SurfaceOutputImpl and keeps the
            // completer for its close future.
            default:
                ((SurfaceOutputImpl) this.target).closeFutureCompleter = completer;
                return "SurfaceOutputImpl close future complete";
        }
    }

    /**
     * Forwards each value unchanged to the wrapped observer.
     */
    @Override
    public void onChanged(Object value) {
        ((Observer) this.target).onChanged(value);
    }

    @Override
    public ImmutableList create(int rendererIndex, TrackGroup group, int[] support) {
        TrackSelectorParameters parameters = (TrackSelectorParameters) this.target;
        Ordering staticInit = DefaultTrackSelector.FORMAT_VALUE_ORDERING;
        ImmutableList.Builder builder = ImmutableList.builder();
        // Adds one entry per track in group, so support needs at least group.length elements.
        for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
            // Each entry shares rendererIndex and parameters and takes its own support value; with
            // support {4, 4, 3}, tracks 0 and 1 get 4 and track 2 gets 3.
            builder.add(new TrackInfo(rendererIndex, group, trackIndex, parameters, support[trackIndex]));
        }
        return builder.build();
    }

    @Override
    public Object apply_2(Object value) {
        Objects.requireNonNull(this.target);
        Void ignored = (Void) value;
        int staticInit = CaptureStatics.value;
        throw null;
    }

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so thrown is rethrown as it is; T is inferred as
        // RuntimeException at the call site, so no throws clause is asked for. The return type
        // only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
