package payment;

import android.net.Uri;

/** Which URLs the payment view may load, and which one is the merchant's return. */
public final class PaymentUrlPolicy {
    /** The only origin payment pages are loaded from. */
    public static final String ALLOWED_ORIGIN = "https://pay.dowola.com";
    /** Where the payment provider sends the user back to the app. */
    public static final String RETURN_URL = "dowola://payment/return";

    private PaymentUrlPolicy() {
    }

    public static boolean isAllowed(Uri uri) {
        Uri origin = Uri.parse(ALLOWED_ORIGIN);
        return origin.getScheme().equals(uri.getScheme()) && origin.getHost().equalsIgnoreCase(String.valueOf(uri.getHost()))
                && uri.getPort() == -1;
    }

    public static boolean isReturnUrl(Uri uri) {
        Uri ret = Uri.parse(RETURN_URL);
        return ret.getScheme().equals(uri.getScheme()) && ret.getHost().equals(uri.getHost())
                && ret.getPath().equals(uri.getPath());
    }
}
