package app.kyc;

import payment.PaymentUrlPolicy;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

/** Vue de paiement hébergée dans le contenu Flutter ; les navigations hors origine autorisée
 *  sont signalées sur le canal au lieu d'être chargées. */
public final class PaymentWebView implements PlatformView {
    public final WebView webView;
    public final MethodChannel channel;
    public final String url;
    /**
     * Set once by dispose(). Every channel send checks it first, so no event goes out after
     * disposal.
     */
    public volatile boolean disposed;

    public PaymentWebView(
            Context context, int viewId, String url, BinaryMessenger messenger) {
        this.url = url;
        webView = new WebView(context);
        // The channel name includes viewId, so each payment view gets its own channel.
        channel = new MethodChannel(messenger, "dowola/payment/" + viewId);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setSupportMultipleWindows(false);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, false);

        webView.setWebViewClient(new DelegatingWebViewClient(0, this));
        webView.setWebChromeClient(new WebChromeClient());

        // "load" and "reload" load the URL until the view is disposed; other calls answer
        // notImplemented.
        channel.setMethodCallHandler(new KycDispatcher(2, this));
    }

    /** `true` = navigation bloquée (URL de retour ou URL hors origine, signalée sur le canal) ;
     *  `false` = navigation autorisée. */
    public static boolean handleNavigation(PaymentWebView owner, Uri uri) {
        // The return URL is tested before isAllowed, so it is reported as "return" even if the
        // policy would refuse it.
        if (PaymentUrlPolicy.isReturnUrl(uri)) { // retour marchand
            if (!owner.disposed) owner.channel.invokeMethod("return", null, null);
            return true;
        }
        if (!PaymentUrlPolicy.isAllowed(uri)) {
            if (!owner.disposed) owner.channel.invokeMethod("error", null, null);
            return true; // keep current page
        }
        return false; // allow
    }

    @Override
    public View getView() {
        return webView;
    }

    @Override
    public void dispose() {
        // Set before teardown so callbacks already queued see it and send nothing.
        disposed = true;
        channel.setMethodCallHandler(null);
        webView.stopLoading();
        // A plain client replaces the delegating one, so later callbacks no longer reach this
        // view's channel.
        webView.setWebViewClient(new WebViewClient());
        webView.destroy();
    }
}
