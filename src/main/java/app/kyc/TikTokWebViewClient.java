/*
 * Keeps the TikTokPlayerView WebView on the player URL and hides the owner's spinner when a page
 * finishes. If the main page fails, it replaces it with a local message in English or French.
 */
package app.kyc;

import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Client du lecteur TikTok : ne laisse charger que l'URL du lecteur et affiche un message
 * localisé si la page principale échoue.
 */
public final class TikTokWebViewClient extends WebViewClient {

    public final TikTokPlayerView owner;
    public final boolean english;

    public TikTokWebViewClient(TikTokPlayerView owner, boolean english) {
        this.owner = owner;
        this.english = english;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Sub-frame navigations load freely; a main-frame one is cancelled (true) unless it is a
        // player URL.
        if (!request.isForMainFrame()) return false;
        return !TikTokPlayerView.isTikTokPlayerUrl(owner, request.getUrl());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The String overload has no frame information, so every URL is checked.
        return !TikTokPlayerView.isTikTokPlayerUrl(owner, Uri.parse(url));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Runs for every finished page, including the error page loaded below.
        owner.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Sub-resource errors are ignored, and nothing is loaded once the view has been released.
        if (!request.isForMainFrame() || owner.released) return;
        owner.progressBar.setVisibility(View.GONE);
        String html =
                "<body style='color:white;background:#111;font-family:sans-serif;padding:20px'>"
                        + (english
                                ? "Video unavailable. Close the player and try again."
                                : "Vidéo indisponible. Fermez le lecteur puis réessayez.")
                        + "</body>";
        owner.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}
