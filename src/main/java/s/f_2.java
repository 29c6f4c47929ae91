/** The document check (kind 22): decodes the bytes and answers the quality verdict on the main thread, INVALID_IMAGE when nothing decodes. */
package s;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import app.callbacks.DispatchRunnable;
import app.kyc.KycCapturePlugin;
import app.kyc.ReplyRunnable;

import heartbeat.CompatHelper;

import io.flutter.plugin.common.MethodChannel;

public final class f_2 implements Runnable {
    private final byte[] bytes;
    private final MethodChannel.Result result;

    public f_2(byte[] bytes, KycCapturePlugin plugin, MethodChannel.Result result, int kind) {
        this.bytes = bytes;
        this.result = result;
    }

    @Override
    public void run() {
        Handler main = new Handler(Looper.getMainLooper());
        Bitmap bitmap = CompatHelper.decodeSampledBitmap(bytes);
        if (bitmap == null) {
            main.post(new ReplyRunnable(result, 1));
            return;
        }
        String verdict = CompatHelper.checkImageQuality(bitmap, false);
        bitmap.recycle();
        main.post(new DispatchRunnable(19, result, verdict));
    }
}
