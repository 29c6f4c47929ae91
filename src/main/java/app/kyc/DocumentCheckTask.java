/** The document check: decodes the bytes and answers the quality verdict on the main thread, INVALID_IMAGE when nothing decodes. */
package app.kyc;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import app.callbacks.DispatchRunnable;

import heartbeat.CompatHelper;

import io.flutter.plugin.common.MethodChannel;

/**
 * Decoding and the quality check run on whatever thread executes this task; only the replies are
 * posted to the main thread.
 */
public final class DocumentCheckTask implements Runnable {
    private final byte[] bytes;
    private final MethodChannel.Result result;

    public DocumentCheckTask(byte[] bytes, KycCapturePlugin plugin, MethodChannel.Result result, int kind) {
        this.bytes = bytes;
        this.result = result;
    }

    @Override
    public void run() {
        Handler main = new Handler(Looper.getMainLooper());
        Bitmap bitmap = CompatHelper.decodeSampledBitmap(bytes);
        if (bitmap == null) {
            main.post(new ReplyRunnable(result, 1));
            // Returning here keeps the quality check away from a null bitmap and answers the
            // result once only.
            return;
        }
        String verdict = CompatHelper.checkImageQuality(bitmap, false);
        // The bitmap is recycled once the verdict string exists, so only that string travels to
        // the main thread and the bitmap must not be touched after this line.
        bitmap.recycle();
        main.post(new DispatchRunnable(19, result, verdict));
    }
}
