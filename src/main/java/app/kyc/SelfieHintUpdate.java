package app.kyc;

import com.dowola.dowola_mobile.KycSelfieActivity;

/** Selfie hint update on the UI thread: shows the "hold still" hint and turns the oval outline green while frames are steady. */
public final class SelfieHintUpdate implements Runnable {
    private final KycSelfieActivity activity;
    private final String hint;
    private final int stableFrames;

    public SelfieHintUpdate(KycSelfieActivity activity, String hint, int stableFrames, int kind) {
        this.activity = activity;
        this.hint = hint;
        this.stableFrames = stableFrames;
    }

    @Override
    public void run() {
        activity.hintText.setText(hint);
        activity.overlay.highlighted = stableFrames > 0;
        activity.overlay.invalidate();
    }
}
