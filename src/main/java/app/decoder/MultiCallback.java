/*
 * Bundles many unrelated callback roles into one class: the constructor stores a kind selector and
 * a target object, and most methods cast target to the type their role needs, switching on kind
 * where one method serves several roles. Roles include throttled camera-frame analysis that walks
 * a selfie through face framing, head pose, sharpness and a blink check before saving a JPEG,
 * matching views by class, turning a snapshot bitmap into PNG bytes, maintenance work on an
 * SQLiteEventStore, unwrapping a finished Task into a messaging registration string, and
 * forwarding location, key-event and plugin results. Callers must pair kind with a target of the
 * matching type, or the cast fails with ClassCastException only when the callback fires.
 */
package app.decoder;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.core.util.Preconditions;
import app.callbacks.DispatchRunnable;
import app.camera.AnalysisUseCase;
import app.camera.ImageProxy;
import app.compat.ViewMatcher;
import app.kyc.KycCapturePlugin;
import app.kyc.SelfieHintUpdate;
import app.plugin.CompletionHandler;
import app.plugin.FlutterError;
import app.plugin.HandlerRegistry;
import app.plugin.ReplyHandler;
import app.plugin.ResultHandler;
import app.plugin.SnapshotResult;
import app.plugin.ValueBuilder;
import app.sync.CriticalSection;
import heartbeat.CompatHelper;

import io.flutter.embedding.android.OnKeyEventHandledCallback;
import io.flutter.plugin.common.BasicMessageChannel;

import com.baseflow.geolocator.errors.ErrorCallback;
import com.baseflow.geolocator.location.FusedLocationClient;
import com.baseflow.geolocator.location.LocationServiceListener;
import com.baseflow.geolocator.location.PositionChangedCallback;
import com.dowola.dowola_mobile.KycSelfieActivity;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.DroppedCountsReset;
import com.google.android.datatransport.runtime.scheduling.persistence.DroppedEventsReader;
import com.google.android.datatransport.runtime.scheduling.persistence.OldEventsCleanup;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.TransportContextsQuery;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.BindRequest;
import com.google.firebase.messaging.MessagingServiceHolder;
import com.google.firebase.messaging.WakeLockHolder;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiCallback
        implements
        OnCompleteListener,
        OnSuccessListener,
        OnFailureListener,
        AnalysisUseCase.Analyzer,
        CriticalSection,
        Continuation,
        BasicMessageChannel.Reply,
        ViewMatcher {

    /** Selects which of the merged callbacks this instance performs. */
    public final int kind;
    /**
     * Object the chosen role acts on; its required type depends on the method called and, where it
     * switches, on kind, and nothing checks the pairing at construction.
     */
    public final Object target;

    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs a face check at most once per 500 ms while captureDone is false. A frame passes only
     * with exactly one face, sized and centered within fixed bounds, facing forward, graded CLEAR,
     * after a full open-closed-open blink; three steady passing frames in a row save the full
     * frame as a JPEG and set captureDone. Each failed check resets progress to some degree and
     * shows a hint.
     */
    @Override
    public final void analyze(ImageProxy imageProxy) {
        KycSelfieActivity activity = (KycSelfieActivity) this.target;
        Bitmap bitmap = null;
        try {
            // Throttle example: last analysis at 700 ms and this frame at 1000 ms gives 300 < 500,
            // so the frame is skipped but still closed in the finally block.
            if (!activity.captureDone && System.currentTimeMillis() - activity.lastAnalysisAt >= 500) {
                // The stamp is taken before detection, so the 500 ms window counts from the start
                // of this check rather than its end.
                activity.lastAnalysisAt = System.currentTimeMillis();
                bitmap = KycSelfieActivity.imageProxyToBitmap(imageProxy);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                InputImage image = new InputImage(bitmap);
                InputImage.recordUsage(-1, 1, bitmap.getHeight(), bitmap.getWidth(),
                        bitmap.getAllocationByteCount(), 0, elapsedRealtime);
                // Blocks this analyzer thread for up to 5 seconds; a timeout or detector failure
                // throws and lands in the catch below, which shows the "check unavailable" hint.
                List list = (List) Tasks.await(activity.faceDetector.process(image), 5L, TimeUnit.SECONDS);
                // Checked again after the blocking wait so that no hint or second capture follows
                // once captureDone is set.
                if (activity.captureDone) {
                    return;
                }
                // Zero faces and several faces both reset all progress; list.isEmpty() picks which
                // of the two hints is shown.
                if (list.size() == 1) {
                    Face face = (Face) list.get(0);
                    Rect rectBoundingBox = face.boundingBox;
                    float width = bitmap.getWidth();
                    float height = bitmap.getHeight();
                    // Example: a 300 px wide box in a 720 px frame gives 0.417, inside the 0.28 to
                    // 0.75 band.
                    float widthRatio = rectBoundingBox.width() / width;
                    boolean widthOk = widthRatio >= 0.28f && widthRatio <= 0.75f;
                    float heightRatio = rectBoundingBox.height() / height;
                    // Each flag includes the one before it, so framed below is true only when
                    // width, height, horizontal center, vertical center and top margin all pass.
                    boolean sizeOk = widthOk && heightRatio >= 0.25f && heightRatio <= 0.68f;
                    // Horizontal center must lie within 0.14 of mid-frame: in a 720 px frame a
                    // center at 460 px gives 0.639, off by 0.139, which passes.
                    boolean centeredX =
                            sizeOk &&
                            Math.abs((rectBoundingBox.exactCenterX() / width) - 0.5f) <= 0.14f;
                    // Vertical target is 0.45 of the height with 0.17 tolerance, so centers from
                    // 0.28 to 0.62 of the height pass.
                    boolean centered =
                            centeredX &&
                            Math.abs((rectBoundingBox.exactCenterY() / height) - 0.45f) <= 0.17f;
                    // The box top must sit at least 10% below the frame's top edge, matching the
                    // hint that the whole head be visible.
                    boolean framed = centered && rectBoundingBox.top >= height * 0.1f;
                    // Losing the framing resets blinkStage, stableFrames and lastFaceBox, so the
                    // blink must be redone from the start.
                    if (!framed) {
                        activity.blinkStage = 0;
                        activity.stableFrames = 0;
                        activity.lastFaceBox = null;
                        KycSelfieActivity.showHint(
                                activity,
                                activity.localized(
                                        "Centrez votre visage, tête entièrement visible",
                                        "Center your face, with your whole head visible"
                                )
                        );
                    } else if (Math.abs(face.headEulerAngleY) <= 12.0f &&
                            Math.abs(face.headEulerAngleZ) <= 10.0f &&
                            Math.abs(face.headEulerAngleX) <= 16.0f) {
                        // Reached only when yaw, roll and pitch magnitudes stay within 12, 10 and
                        // 16 degrees; only the face crop, not the full frame, is graded by
                        // checkImageQuality.
                        Bitmap croppedBitmap = KycSelfieActivity.cropFace(bitmap, rectBoundingBox);
                        boolean inRange = false;
                        String imageQuality = CompatHelper.checkImageQuality(croppedBitmap, true);
                        // Any result other than "CLEAR" is passed to qualityMessage to choose the
                        // hint in the else branch.
                        if (Intrinsics.areEqual(imageQuality, "CLEAR")) {
                            // The crop is recycled only when it is a separate bitmap; if cropFace
                            // returned the frame itself, recycling it here would break the code
                            // below that still reads bitmap.
                            if (croppedBitmap != bitmap) {
                                croppedBitmap.recycle();
                            }
                            // Eye probabilities outside 0 to 1 become null, which sends the frame
                            // to the "keep both eyes visible" branch instead of the blink logic.
                            float probability = face.firstEyeOpenProbability;
                            if (probability >= 0.0f && probability <= 1.0f) {
                                inRange = true;
                            }
                            Float firstEye = inRange ? face.firstEyeOpenProbability : null;
                            float secondRaw = face.secondEyeOpenProbability;
                            Float secondEye = (secondRaw < 0.0f || secondRaw > 1.0f) ? null : secondRaw;
                            if (firstEye != null && secondEye != null) {
                                // Liveness: eyes open, then closed, then open again
                                if (activity.blinkStage == 0 && firstEye.floatValue() > 0.75f && secondEye.floatValue() > 0.75f) {
                                    activity.blinkStage = 1;
                                } else if (
                                        activity.blinkStage == 1 &&
                                        firstEye.floatValue() < 0.35f &&
                                        secondEye.floatValue() < 0.35f
                                ) {
                                    activity.blinkStage = 2;
                                } else if (
                                        activity.blinkStage == 2 &&
                                        firstEye.floatValue() > 0.75f &&
                                        secondEye.floatValue() > 0.75f
                                ) {
                                    activity.blinkStage = 3;
                                }
                                // The stage moves at most one step per frame: stage 0 with both
                                // eyes at 0.9 goes to 1, then both at 0.2 go to 2, then both at
                                // 0.85 go to 3. An eye at 0.5 leaves the stage as it is, and with
                                // the 500 ms throttle a full blink spans at least three analyzed
                                // frames.
                                if (activity.blinkStage < 3) {
                                    activity.stableFrames = 0;
                                    KycSelfieActivity.showHint(
                                            activity,
                                            activity.localized(
                                                    "Fermez les yeux une seconde, puis rouvrez-les",
                                                    "Close your eyes for one second, then reopen them"
                                            )
                                    );
                                } else if (firstEye.floatValue() < 0.7f || secondEye.floatValue() < 0.7f) {
                                    // After the blink, both eyes must stay at 0.7 or above for a
                                    // frame to count as steady.
                                    activity.stableFrames = 0;
                                    KycSelfieActivity.showHint(
                                            activity,
                                            activity.localized(
                                                    "Ouvrez les yeux et restez immobile",
                                                    "Open your eyes and hold still"
                                            )
                                    );
                                } else {
                                    // The steady count restarts when the face center moves more
                                    // than 3.5% of the frame size since the last passing frame; in
                                    // a 720 px wide frame that is 25.2 px horizontally.
                                    Rect rect = activity.lastFaceBox;
                                    if (
                                            rect != null &&
                                            (
                                                    Math.abs(rect.centerX() - rectBoundingBox.centerX()) >
                                                            width * 0.035f ||
                                                    Math.abs(rect.centerY() - rectBoundingBox.centerY()) >
                                                            height * 0.035f
                                            )
                                    ) {
                                        activity.stableFrames = 0;
                                    }
                                    // A copy is kept so the next frame compares against this box;
                                    // null from a reset means the first steady frame is never
                                    // rejected for movement.
                                    activity.lastFaceBox = new Rect(rectBoundingBox);
                                    activity.stableFrames++;
                                    activity.runOnUiThread(
                                            new SelfieHintUpdate(
                                                    activity,
                                                    activity.localized(
                                                            "Parfait, ne bougez plus…",
                                                            "Great, hold still…"
                                                    ),
                                                    activity.stableFrames,
                                                    9
                                            )
                                    );
                                    // Three steady frames at the 500 ms throttle take at least one
                                    // second of holding still.
                                    if (activity.stableFrames >= 3 && !activity.captureDone) {
                                        // Example: a 480 x 640 frame has shorter side 480 < 600,
                                        // so it is rejected and the blink must be redone.
                                        if (
                                                Math.min(bitmap.getWidth(), bitmap.getHeight()) < 600
                                        ) {
                                            activity.blinkStage = 0;
                                            activity.stableFrames = 0;
                                            activity.lastFaceBox = null;
                                            KycSelfieActivity.showHint(
                                                    activity,
                                                    activity.qualityMessage("LOW_RESOLUTION")
                                            );
                                        } else {
                                            // The full frame, not the face crop, is saved under
                                            // the cache's kyc folder with a random UUID name; if
                                            // the file cannot be opened, the exception reaches the
                                            // outer catch and no capture is recorded.
                                            File file = new File(activity.getCacheDir(), "kyc");
                                            file.mkdirs();
                                            File selfieFile = new File(
                                                    file,
                                                    "selfie-" + UUID.randomUUID() + ".jpg"
                                            );
                                            FileOutputStream fileOutputStream = new FileOutputStream(
                                                    selfieFile
                                            );
                                            try {
                                                // JPEG at quality 92; on a write error the stream is
                                                // still closed before the error is rethrown.
                                                bitmap.compress(
                                                        Bitmap.CompressFormat.JPEG,
                                                        92,
                                                        fileOutputStream
                                                );
                                            } catch (Throwable e) {
                                                // The stream is passed to closeFinally on both paths, with
                                                // the error on failure and null on success.
                                                CloseableKt.closeFinally(fileOutputStream, e);
                                                throw e;
                                            }
                                            CloseableKt.closeFinally(fileOutputStream, null);
                                            // Set only after the file is written and closed, so a
                                            // failed write leaves capture open for a later frame,
                                            // while success stops all later analysis through the
                                            // check at the top.
                                            activity.captureDone = true;
                                            activity.runOnUiThread(new DispatchRunnable(22, activity, selfieFile));
                                        }
                                    }
                                }
                            } else {
                                // Missing eye data resets only the steady count; blinkStage and
                                // lastFaceBox are kept, so a brief loss does not undo a completed
                                // blink.
                                activity.stableFrames = 0;
                                KycSelfieActivity.showHint(
                                        activity,
                                        activity.localized(
                                                "Gardez vos deux yeux bien visibles",
                                                "Keep both eyes clearly visible"
                                        )
                                );
                            }
                        } else {
                            if (croppedBitmap != bitmap) {
                                croppedBitmap.recycle();
                            }
                            // A non-CLEAR crop resets all progress, blink included.
                            activity.blinkStage = 0;
                            activity.stableFrames = 0;
                            activity.lastFaceBox = null;
                            KycSelfieActivity.showHint(activity, activity.qualityMessage(imageQuality));
                        }
                    } else {
                        // A head turned, tilted or pitched beyond the limits resets all progress.
                        activity.blinkStage = 0;
                        activity.stableFrames = 0;
                        activity.lastFaceBox = null;
                        KycSelfieActivity.showHint(
                                activity,
                                activity.localized(
                                        "Regardez droit devant vous",
                                        "Look straight at the camera"
                                )
                        );
                    }
                } else {
                    activity.blinkStage = 0;
                    activity.stableFrames = 0;
                    activity.lastFaceBox = null;
                    KycSelfieActivity.showHint(
                            activity,
                            activity.localized(
                                    list.isEmpty()
                                            ? "Aucun visage : placez-vous face à la caméra"
                                            : "Une seule personne dans le cadre",
                                    list.isEmpty()
                                            ? "No face: look at the camera"
                                            : "Only one person in the frame"
                            )
                    );
                }
            }
        } catch (Exception e) {
            // Any exception, including a detection timeout or a file error, resets only
            // stableFrames; blink progress and the last box survive.
            activity.stableFrames = 0;
            KycSelfieActivity.showHint(
                    activity,
                    activity.localized(
                            "Contrôle indisponible : réessayez dans un instant",
                            "Check unavailable: try again in a moment"
                    )
            );
        } finally {
            // Runs on every path, including skipped frames and the early return after detection,
            // so each frame bitmap is recycled and each proxy closed exactly once here.
            if (bitmap != null) {
                bitmap.recycle();
            }
            imageProxy.close();
        }
    }

    /**
     * Target is an array of classes; the view matches if it is an instance of any of them, the
     * loop stopping at the first hit, and an empty array gives false.
     */
    @Override
    public final boolean matches(View view) {
        Class[] classes = (Class[]) this.target;
        boolean matches = false;
        for (int i = 0; !matches && i < classes.length; i++) {
            matches = classes[i].isInstance(view);
        }
        return matches;
    }

    /**
     * A null bitmap is reported to the SnapshotResult as a failure. Otherwise the PNG bytes are
     * passed on.
     */
    public final void onSnapshot(Bitmap bitmap) {
        if (bitmap == null) {
            SnapshotResult result = (SnapshotResult) this.target;
            result.error(new FlutterError("Snapshot failure", "Unable to take snapshot", null));
            return;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // The bitmap is recycled after its bytes are copied out, so the caller must not use it
        // after this call.
        bitmap.recycle();
        SnapshotResult result = (SnapshotResult) this.target;
        result.success(byteArray);
    }

    /**
     * Kind 9 runs an old-event cleanup and returns its Integer, kind 10 resets dropped counts
     * through an Uploader's store, kind 11 builds ClientMetrics, and any other kind treats target
     * as a WorkInitializer.
     */
    @Override
    public final Object execute() {
        switch (this.kind) {
            case 9:
                SQLiteEventStore store = (SQLiteEventStore) this.target;
                // The cutoff is the current wall-clock time minus the configured cleanup age: a
                // time of 10,000 ms with an age of 3,000 ms gives 7,000.
                long elapsed = store.wallClock.getTime() - store.config.eventCleanUpAgeMs;
                Integer count = (Integer) store.inTransaction(new OldEventsCleanup(2, elapsed, store));
                return count;
            case 10:
                // Kind 10 returns null; its work is done only for its effect inside the store's
                // transaction.
                SQLiteEventStore cleanupStore = (SQLiteEventStore) ((Uploader) this.target).eventStore;
                cleanupStore.inTransaction(new DroppedCountsReset(cleanupStore, 0));
                return null;
            case 11:
                SQLiteEventStore metricsStore = (SQLiteEventStore) this.target;
                int ignored = ClientMetrics.e;
                ValueBuilder counts = new ValueBuilder(10);
                HashMap map = new HashMap();
                SQLiteDatabase database = metricsStore.getDatabase();
                // All dropped-event rows are read inside one transaction; setTransactionSuccessful
                // is reached only if the cursor reader returns normally, and endTransaction in
                // finally then commits or rolls back.
                database.beginTransaction();
                try {
                    Cursor cursor =
                            database.rawQuery(
                                    "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                                    new String[0]
                            );
                    Object result = SQLiteEventStore.tryWithCursor(
                            cursor,
                            new DroppedEventsReader(metricsStore, map, counts, 9)
                    );
                    database.setTransactionSuccessful();
                    return (ClientMetrics) result;
                } finally {
                    database.endTransaction();
                }
            default:
                // Every kind not matched above ends here, so target must be a WorkInitializer
                // whenever execute is called with such a kind.
                WorkInitializer worker = (WorkInitializer) this.target;
                SQLiteEventStore pendingStore = (SQLiteEventStore) worker.store;
                // Each pending item is handed to worker.scheduler with 1 and false, one at a time.
                Iterator it = ((Iterable) pendingStore.inTransaction(new TransportContextsQuery(20))).iterator();
                while (it.hasNext()) {
                    worker.scheduler.schedule((TransportContext) it.next(), 1, false);
                }
                return null;
        }
    }

    /**
     * Kind 2 ignores the settings response and starts position updates with the client's stored
     * options; kind 3 forwards the Location; any other kind invokes target as a one-argument
     * function with the result.
     */
    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 2:
                FusedLocationClient locationClient = (FusedLocationClient) this.target;
                LocationSettingsResponse response = (LocationSettingsResponse) obj;
                locationClient.requestPositionUpdates(locationClient.locationOptions);
                break;
            case 3:
                ((PositionChangedCallback) this.target).onPositionChanged((Location) obj);
                break;
            default:
                Function1 function = (Function1) this.target;
                function.invoke(obj);
                break;
        }
    }

    /**
     * After unwrapping, the Bundle is read in order: registration_id, then unregistered, then
     * error. An error of "RST" becomes INSTANCE_ID_RESET, any other error text becomes the
     * IOException message, for example "TOO_MANY_REGISTRATIONS", and a Bundle with none of the
     * three is logged and reported as SERVICE_NOT_AVAILABLE, as is a null Bundle.
     */
    @Override
    public final Object then(Task task) throws IOException {
        // Unwraps the finished task, rethrowing its failure
        TaskImpl completedTask = (TaskImpl) task;
        Object result;
        // The task's completion, cancellation, failure and result are all read under its own lock
        // so they form one consistent snapshot.
        synchronized (completedTask.lock) {
            Preconditions.checkState("Task is not yet complete", completedTask.complete);
            // Outcomes are raised in this order: CancellationException, then an IOException as it
            // is, then any other failure wrapped in RuntimeExecutionException.
            if (completedTask.canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (IOException.class.isInstance(completedTask.exception)) {
                throw IOException.class.cast(completedTask.exception);
            }
            Exception failure = completedTask.exception;
            if (failure != null) {
                throw new RuntimeExecutionException(failure);
            }
            result = completedTask.result;
        }
        Bundle bundle = (Bundle) result;
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        String string = bundle.getString("registration_id");
        if (string == null) {
            string = bundle.getString("unregistered");
            if (string == null) {
                String error = bundle.getString("error");
                if ("RST".equals(error)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (error != null) {
                    throw new IOException(error);
                }
                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        }
        return string;
    }

    /**
     * Kind 1 reports location service state, kinds 16, 17 and 18 act without looking at the task
     * outcome, kind 21 replies success or error without a value, and any other kind replies with
     * the task result or its exception.
     */
    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 1:
                LocationServiceListener listener = (LocationServiceListener) this.target;
                if (!task.isSuccessful()) {
                    listener.onLocationServiceError();
                    return;
                }
                LocationSettingsResponse response = (LocationSettingsResponse) task.getResult();
                if (response == null) {
                    listener.onLocationServiceError();
                    return;
                }
                LocationSettingsStates states = response.result.locationSettingsStates;
                // Either provider suffices: GPS off with network usable gives true, while null
                // states give false.
                boolean enabled =
                        (states != null && states.gpsUsable) || (states != null && states.networkLocationUsable);
                listener.result.success(Boolean.valueOf(enabled));
                break;
            case 16:
                WakeLockHolder.completeWakefulIntent((Intent) this.target);
                break;
            case 17:
                int ignored = MessagingServiceHolder.startCount;
                ((BindRequest) this.target).task.trySetResult(null);
                break;
            case 18:
                ((ScheduledFuture) this.target).cancel(false);
                break;
            case 21:
                // Target is cast to ReplyHandler on both paths, so it must implement that
                // interface as well as CompletionHandler.
                CompletionHandler completion = (CompletionHandler) this.target;
                HashMap map = HandlerRegistry.handlers;
                if (task.isSuccessful()) {
                    ((ReplyHandler) completion).success();
                    break;
                } else {
                    Exception exception = task.getException();
                    ((ReplyHandler) completion).error(exception);
                    break;
                }
            default:
                // Target must be a ReplyHandler as well as a ResultHandler, since both replies go
                // through that cast.
                ResultHandler resultHandler = (ResultHandler) this.target;
                HashMap map2 = HandlerRegistry.handlers;
                if (task.isSuccessful()) {
                    Object value = task.getResult();
                    ((ReplyHandler) resultHandler).success(value);
                    break;
                } else {
                    Exception failure = task.getException();
                    ((ReplyHandler) resultHandler).error(failure);
                    break;
                }
        }
    }

    /**
     * Target is another MultiCallback whose own target receives the answer; a null or malformed
     * JSON reply, or one without a boolean "handled", reports the key event as not handled.
     */
    @Override
    public final void reply(Object obj) {
        MultiCallback reply = (MultiCallback) this.target;
        JSONObject json = (JSONObject) obj;
        boolean handled = false;
        if (json != null) {
            try {
                handled = json.getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((OnKeyEventHandledCallback) reply.target).onKeyEventHandled(handled);
    }

    /**
     * Kind 4 logs and passes error code 2 to the ErrorCallback when one is set; any other kind
     * answers the plugin with SCANNER_UNAVAILABLE, and the exception itself is discarded in both
     * cases.
     */
    @Override
    public final void onFailure(Exception exc) {
        switch (this.kind) {
            case 4:
                Log.e("Geolocator", "Error trying to get last the last known GPS location");
                ErrorCallback errorCallback = (ErrorCallback) this.target;
                if (errorCallback != null) {
                    errorCallback.onError(2);
                    break;
                }
                break;
            default:
                KycCapturePlugin kycCapturePlugin = (KycCapturePlugin) this.target;
                kycCapturePlugin.replyError("SCANNER_UNAVAILABLE");
                break;
        }
    }
}
