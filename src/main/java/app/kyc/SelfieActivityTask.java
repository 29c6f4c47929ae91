/*
 * Runs one of three steps for the selfie screen, chosen by kind: 0 closes the face detector, 1
 * posts a kind-2 task to the UI thread, and any other kind starts the camera or asks for camera
 * permission. Kind 1 falls back to posting a MODEL_UNAVAILABLE dispatch if posting the first task
 * throws.
 */
package app.kyc;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.dowola.dowola_mobile.KycSelfieActivity;

import kotlin.jvm.internal.Intrinsics;

/** Work posted by the selfie screen; {@code kind} selects the step. */
public final class SelfieActivityTask implements Runnable {
    public final int kind;
    public final KycSelfieActivity activity;

    public SelfieActivityTask(KycSelfieActivity kycSelfieActivity, int kind) {
        this.kind = kind;
        this.activity = kycSelfieActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.faceDetector.close();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                try {
                    this.activity.runOnUiThread(new SelfieActivityTask(this.activity, 2));
                    return;
                } catch (Exception unused) {
                    this.activity.runOnUiThread(new app.callbacks.DispatchRunnable(20, this.activity, "MODEL_UNAVAILABLE"));
                    return;
                }
            default:
                KycSelfieActivity kycSelfieActivity = this.activity;
                Intrinsics.checkNotNullParameter(kycSelfieActivity, "this$0");
                // When finished is set the task does nothing, so work that arrives late does not
                // open the camera.
                if (!kycSelfieActivity.finished) {
                    if (ContextCompat.checkSelfPermission(kycSelfieActivity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                        kycSelfieActivity.startCamera();
                        return;
                    } else {
                        ActivityCompat.requestPermissions(kycSelfieActivity, new String[]{"android.permission.CAMERA"}, 120);
                        return;
                    }
                }
                return;
        }
    }
}
