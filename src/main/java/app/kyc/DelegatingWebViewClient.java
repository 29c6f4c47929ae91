/*
 * Routes WebView callbacks by kind. Kind 0 enforces the payment URL policy and reports "return",
 * "error" and "loaded" on the PaymentWebView owner's channel, only while that view is not
 * disposed. Kind 1 reloads followed links in the same view. Other kinds load links in the
 * WebViewHolder owner's web view. Most callbacks act only for kind 0 and otherwise defer to the
 * WebViewClient defaults.
 */
package app.kyc;

import io.flutter.plugins.webviewflutter.WebViewHolder;
import payment.PaymentUrlPolicy;

import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;

/**
 * Client Web à plusieurs usages : 0 = vue de paiement ({@link PaymentWebView}),
 * 1 = recharge l'URL dans la même vue, 2 = recharge l'URL dans la vue du propriétaire.
 */
public final class DelegatingWebViewClient extends WebViewClient {

    /**
     * The kind decides how owner is cast. Kind 0 needs a PaymentWebView and kind 2 needs a
     * WebViewHolder, otherwise the casts below throw.
     */
    public final int kind;
    public final Object owner;

    public DelegatingWebViewClient(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView v, WebResourceRequest request) {
        switch (kind) {
            case 0: {
                // Only top-level page requests are screened; returning null lets sub-resources
                // load normally.
                if (!request.isForMainFrame()) return null;
                Uri uri = request.getUrl();
                if (PaymentUrlPolicy.isAllowed(uri)) { // navigation autorisée : pas de réponse substituée
                    return null;
                }
                // This is a main-frame request outside the allowed origins: a return URL is
                // reported as "return", and anything else as "error".
                PaymentWebView payment = (PaymentWebView) owner;
                boolean isReturn = PaymentUrlPolicy.isReturnUrl(uri);
                // This callback runs off the UI thread, so the channel call is posted to the
                // view's thread. disposed is checked again there because the view may be disposed
                // before the task runs.
                payment.webView.post(() -> {
                    if (isReturn) {
                        if (!payment.disposed) payment.channel.invokeMethod("return", null, null);
                    } else {
                        if (!payment.disposed) payment.channel.invokeMethod("error", null, null);
                    }
                });
                // An empty text body stands in for the blocked page, so nothing from that URL is
                // shown.
                return new WebResourceResponse("text/plain", "UTF-8", new ByteArrayInputStream(new byte[0]));
            }
            default:
                return super.shouldInterceptRequest(v, request);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView v, WebResourceRequest request) {
        switch (kind) {
            case 0:
                // Sub-frame navigations are left to WebView; a main-frame one is blocked when
                // handleNavigation returns true.
                if (!request.isForMainFrame()) return false;
                return PaymentWebView.handleNavigation((PaymentWebView) owner, request.getUrl());
            case 1:
                v.loadUrl(request.getUrl().toString());
                return false;
            // Covers kind 2 and any other value: the link is loaded in the holder's owner web
            // view, and returning true stops this view from loading it.
            default:
                ((WebViewHolder) owner).owner.webView.loadUrl(request.getUrl().toString());
                return true;
        }
    }

    @Override
    @SuppressWarnings("deprecation") // ancien chemin String
    public boolean shouldOverrideUrlLoading(WebView v, String url) {
        switch (kind) {
            case 0:
                // The String overload gets no frame information, so every navigation goes through
                // the payment check.
                return PaymentWebView.handleNavigation((PaymentWebView) owner, Uri.parse(url));
            case 2:
                ((WebViewHolder) owner).owner.webView.loadUrl(url);
                return true;
            // Kind 1 has no branch here and keeps the default behaviour.
            default:
                return super.shouldOverrideUrlLoading(v, url);
        }
    }

    @Override
    public void onPageFinished(WebView v, String url) {
        switch (kind) {
            case 0: {
                PaymentWebView payment = (PaymentWebView) owner;
                if (!payment.disposed) payment.channel.invokeMethod("loaded", null, null);
                return;
            }
            default:
                super.onPageFinished(v, url);
        }
    }

    @Override
    public void onReceivedSslError(WebView v, SslErrorHandler handler, SslError error) {
        switch (kind) {
            case 0: {
                PaymentWebView payment = (PaymentWebView) owner;
                // Cancelling refuses the certificate and stops the load before the failure is
                // reported.
                handler.cancel();
                if (!payment.disposed) payment.channel.invokeMethod("error", null, null);
                return;
            }
            default:
                super.onReceivedSslError(v, handler, error);
        }
    }

    @Override
    public void onReceivedHttpError(WebView v, WebResourceRequest request, WebResourceResponse response) {
        switch (kind) {
            case 0: {
                PaymentWebView payment = (PaymentWebView) owner;
                // Only main-frame statuses of 400 or more count: a 404 on the page is reported, a
                // 404 on an image is not.
                if (request.isForMainFrame() && response.getStatusCode() >= 400 && !payment.disposed) {
                    payment.channel.invokeMethod("error", null, null);
                }
                return;
            }
            default:
                super.onReceivedHttpError(v, request, response);
        }
    }

    @Override
    public void onReceivedError(WebView v, WebResourceRequest request, WebResourceError error) {
        switch (kind) {
            case 0: {
                PaymentWebView payment = (PaymentWebView) owner;
                // Network failures of sub-resources are ignored; only a failed page load reports
                // "error".
                if (request.isForMainFrame() && !payment.disposed) payment.channel.invokeMethod("error", null, null);
                return;
            }
            default:
                super.onReceivedError(v, request, error);
        }
    }
}
