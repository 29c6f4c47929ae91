/*
 * Runs one of two background jobs, chosen by the constructor used. The capture job turns an
 * activity result into bytes for a Flutter reply: the first scanned page is re-encoded as JPEG, or
 * a selfie file inside the cache's kyc folder is read and deleted. The upload job runs a guarded
 * callback, then uploads at once when a network is connected, or otherwise schedules the next
 * attempt inside a database transaction. Results and failures go back through the reply or the
 * scheduler, and the upload job always runs its completion runnable at the end.
 */
package app.kyc;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;

import app.decoder.MultiCallback;
import app.functions.SwitchFunction;
import heartbeat.CompatHelper;
import app.scanner.ScanPage;
import app.scanner.ScanResult;
import app.scheduling.RetryScheduler;
import app.scheduling.Scheduler;
import app.scheduling.UploadRunner;
import app.store.EventLog;
import app.store.SqliteStore;
import app.sync.Guard;
import app.sync.SyncException;
import app.time.TimeSource;
import app.transport.TransportTarget;

import io.flutter.plugin.common.MethodChannel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;

public final class DispatchRunnable implements Runnable {

    /**
     * Set to 0 by the capture constructor and 1 by the upload constructor; the other four fields
     * are cast back to their real types in run according to this value.
     */
    public final int variant;

    /**
     * Holds the activity request code for the capture job and the current attempt number for the
     * upload job.
     */
    public final int number;

    public final Object owner;

    public final Object payload;

    public final Object callback;

    /**
     * Builds the upload job; runnable is run after every outcome, success or failure.
     */
    public DispatchRunnable(UploadRunner uploadRunner, TransportTarget target, int attempt, Runnable runnable) {
        this.variant = 1;
        this.owner = uploadRunner;
        this.payload = target;
        this.number = attempt;
        this.callback = runnable;
    }

    /**
     * Builds the capture job; reply receives either the bytes or a failure.
     */
    public DispatchRunnable(int requestCode, KycCapturePlugin kycCapturePlugin, Intent intent, MethodChannel.Result reply) {
        this.variant = 0;
        this.number = requestCode;
        this.owner = kycCapturePlugin;
        this.payload = intent;
        this.callback = reply;
    }

    @Override
    public final void run() {
        // Any variant other than 0 takes the upload branch.
        switch (this.variant) {
            case 0: {
                // Reads the scanned document or the captured selfie and hands its bytes to the reply.
                final MethodChannel.Result reply = (MethodChannel.Result) this.callback;
                int requestCode = this.number;
                KycCapturePlugin kycCapturePlugin = (KycCapturePlugin) this.owner;
                Intent intent = (Intent) this.payload;
                final Activity activity = kycCapturePlugin.activity;
                try {
                    byte[] bytes;
                    // A matching request code means a document scan; every other code is treated
                    // as a selfie capture.
                    if (requestCode == kycCapturePlugin.requestCode) {
                        // A null intent gives a null result, which ends in the "No document" error
                        // below.
                        ScanResult scanResult = intent == null ? null : (ScanResult) intent.getParcelableExtra("extra_scanning_result");
                        Uri uri = null;
                        if (scanResult != null) {
                            List<ScanPage> list = scanResult.pages;
                            if (list != null) {
                                // Only the first page is used; an empty page list leaves uri null.
                                ScanPage page = CollectionsKt.firstOrNull(list);
                                if (page != null) {
                                    uri = page.imageUri;
                                }
                            }
                        }
                        if (uri == null) {
                            throw new IllegalArgumentException("No document");
                        }
                        InputStream inputStream = activity.getContentResolver().openInputStream(uri);
                        if (inputStream == null) {
                            throw new IllegalArgumentException("No document");
                        }
                        byte[] byteArray;
                        try {
                            // The buffer starts at 8192 bytes or the stream's available count,
                            // whichever is larger.
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
                            ByteStreamsKt.copyTo(inputStream, byteArrayOutputStream, 8192);
                            byteArray = byteArrayOutputStream.toByteArray();
                        } catch (Throwable th) {
                            // closeFinally closes the stream while keeping the original exception
                            // as the one rethrown.
                            CloseableKt.closeFinally(inputStream, th);
                            throw th;
                        }
                        CloseableKt.closeFinally(inputStream, null);
                        // Decoding and compressing at quality 92 means the reply always carries
                        // JPEG bytes, whatever format the scanner wrote.
                        Bitmap bitmap = CompatHelper.decodeSampledBitmap(byteArray);
                        if (bitmap == null) {
                            throw new IllegalArgumentException("Invalid document");
                        }
                        try {
                            ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                            try {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 92, byteArrayOutputStream2);
                                bytes = byteArrayOutputStream2.toByteArray();
                            } catch (Throwable th) {
                                CloseableKt.closeFinally(byteArrayOutputStream2, th);
                                throw th;
                            }
                            CloseableKt.closeFinally(byteArrayOutputStream2, null);
                        } finally {
                            // Recycling in finally frees the bitmap's pixels even if compress
                            // throws.
                            bitmap.recycle();
                        }
                    } else {
                        String stringExtra;
                        if (intent == null || (stringExtra = intent.getStringExtra("capture_path")) == null) {
                            throw new IllegalArgumentException("No selfie");
                        }
                        // The canonical form resolves ".." and links, so the prefix check sees the
                        // real location; for example cache/kyc/../other.jpg becomes
                        // cache/other.jpg and is rejected. The trailing separator keeps a sibling
                        // folder such as cache/kyc2 from matching.
                        File canonicalFile = new File(stringExtra).getCanonicalFile();
                        String cacheDirPrefix = new File(activity.getCacheDir(), "kyc").getCanonicalPath() + File.separator;
                        String path = canonicalFile.getPath();
                        // Only files inside the app's own kyc cache directory may be read.
                        if (!path.startsWith(cacheDirPrefix)) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        try {
                            bytes = FilesKt.readBytes(canonicalFile);
                        } finally {
                            // The selfie file is deleted even when reading it fails.
                            canonicalFile.delete();
                        }
                    }
                    // The reply is posted to the UI thread, the thread Flutter method-channel
                    // results are expected on.
                    activity.runOnUiThread(new app.callbacks.DispatchRunnable(18, reply, bytes));
                    return;
                } catch (Exception e) {
                    // Any Exception, including the IllegalArgumentException cases above and I/O
                    // errors, is answered by a ReplyRunnable instead of bytes; an Error is not
                    // caught here.
                    activity.runOnUiThread(new ReplyRunnable(reply, 0));
                }
                return;
            }
            default: {
                // Uploads right away when a network is connected, otherwise schedules the next attempt.
                UploadRunner uploadRunner = (UploadRunner) this.owner;
                TransportTarget target = (TransportTarget) this.payload;
                int attempt = this.number;
                Runnable runnable = (Runnable) this.callback;
                Scheduler scheduler = uploadRunner.workScheduler;
                Guard guard = uploadRunner.guard;
                try {
                    EventLog eventLog = uploadRunner.eventLog;
                    MultiCallback multiCallback = new MultiCallback(9, eventLog);
                    ((SqliteStore) guard).runGuarded(multiCallback);
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploadRunner.context.getSystemService("connectivity"))
                            .getActiveNetworkInfo();
                    // getActiveNetworkInfo returns null when no network is active, which counts as
                    // offline.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        uploadRunner.performUpload(target, attempt);
                    } else {
                        SqliteStore store = (SqliteStore) guard;
                        SQLiteDatabase database = store.getDatabase();
                        // onLocked receives the lock exception once the timeout has run out.
                        SwitchFunction onLocked = new SwitchFunction(18);
                        TimeSource clock = (TimeSource) store.clock;
                        long start = clock.now();
                        // Retry while the database is locked, until the configured timeout runs out.
                        while (true) {
                            try {
                                database.beginTransaction();
                                break;
                            } catch (SQLiteDatabaseLockedException e) {
                                // With lockTimeoutMs 1000 and start 5000, each attempt sleeps 50
                                // ms and tries again until now reaches 6000, which gives about 20
                                // retries.
                                if (clock.now() < store.config.lockTimeoutMs + start) {
                                    SystemClock.sleep(50L);
                                    continue;
                                }
                                onLocked.apply(e);
                                break;
                            }
                        }
                        try {
                            ((RetryScheduler) scheduler).schedule(target, attempt + 1, false);
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    }
                } catch (SyncException e) {
                    ((RetryScheduler) scheduler).schedule(target, attempt + 1, false);
                } finally {
                    // The completion runnable runs after success, after rescheduling, and also
                    // when any other exception propagates.
                    runnable.run();
                }
                return;
            }
        }
    }
}
