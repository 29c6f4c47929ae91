/*
 * Ends the selfie screen as cancelled when its control is tapped: the held activity gets result
 * code 0, which is Activity.RESULT_CANCELED, and then finishes.
 */
package app.kyc;

import android.app.Activity;
import android.view.View;

import com.dowola.dowola_mobile.KycSelfieActivity;

import kotlin.jvm.internal.Intrinsics;

/** Cancels the selfie screen. */
public final class CancelClickListener implements View.OnClickListener {
    public final KycSelfieActivity activity;

    public CancelClickListener(KycSelfieActivity kycSelfieActivity) {
        this.activity = kycSelfieActivity;
    }

    @Override
    public final void onClick(View v) {
        Activity host = this.activity;
        Intrinsics.checkNotNullParameter(host, "this$0");
        // setResult has to run before finish, or the caller would not see this code.
        host.setResult(0);
        host.finish();
    }
}
