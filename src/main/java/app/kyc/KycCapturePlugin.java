/*
 * Binds the KYC capture method channel to the host activity and routes its calls to a type-0
 * KycDispatcher, which reads these fields: activity to launch screens, executor to run document
 * checks one after another, and pendingReply as a single slot shared by scan and selfie calls.
 */
package app.kyc;

import android.app.Activity;

import com.dowola.dowola_mobile.MainActivity;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Native side of the KYC capture method channel. */
public final class KycCapturePlugin {
    public final Activity activity;
    public final MethodChannel channel;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final int requestCode = 7411;
    public final int selfieRequestCode = 7412;
    /**
     * Null means the slot is free; while it is set, new scan or selfie calls get CAPTURE_BUSY.
     */
    public MethodChannel.Result pendingReply;

    public KycCapturePlugin(MainActivity mainActivity, BinaryMessenger binaryMessenger) {
        this.activity = mainActivity;
        this.channel = new MethodChannel(binaryMessenger, "dowola/kyc_capture");
        this.channel.setMethodCallHandler(new KycDispatcher(0, this));
    }

    /** Fails the pending call, if any, with the given error code. */
    public final void replyError(String code) {
        MethodChannel.Result reply = this.pendingReply;
        // The slot is cleared before the reply is sent, so a repeated call finds null and does
        // nothing.
        this.pendingReply = null;
        if (reply != null) {
            reply.error(code, null, null);
        }
    }
}
