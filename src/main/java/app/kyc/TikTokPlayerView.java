/*
 * Hosts the tiktok.com embedded player page for one video id in a WebView, with a centred progress
 * spinner on top. TikTokWebViewClient hides the spinner when a page finishes and restricts
 * navigation with isTikTokPlayerUrl. It also reads released so that it skips its error page once
 * dispose has run.
 */
package app.kyc;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.regex.Pattern;

import io.flutter.plugin.platform.PlatformView;

/**
 * Lecteur TikTok intégré, avec un indicateur de chargement jusqu'à la fin du chargement de la page.
 */
public final class TikTokPlayerView implements PlatformView {

    public final FrameLayout container;
    public final WebView webView;
    public final ProgressBar progressBar;
    /**
     * Set only in dispose; the client checks it before replacing a failed page.
     */
    public boolean released;

    public TikTokPlayerView(Context context, String videoId, boolean english) {
        container = new FrameLayout(context);
        webView = new WebView(context);
        progressBar = new ProgressBar(context);
        container.setBackgroundColor(0xFF000000);
        container.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        // Added after the WebView, so the 80x80 spinner sits on top of it.
        container.addView(progressBar, new FrameLayout.LayoutParams(80, 80, Gravity.CENTER));

        webView.setBackgroundColor(0xFF000000);
        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setMediaPlaybackRequiresUserGesture(true); // tap explicite requis
        s.setAllowFileAccess(false);
        s.setAllowContentAccess(false);
        s.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        s.setSupportMultipleWindows(false);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, false);
        webView.setWebViewClient(new TikTokWebViewClient(this, english));
        // The id is appended as is; the factory only passes ids of 15 to 25 digits.
        webView.loadUrl("https://www.tiktok.com/player/v1/"
                + videoId + "?autoplay=0&controls=1&fullscreen_button=0&rel=0");
    }

    public static boolean isTikTokPlayerUrl(TikTokPlayerView owner, Uri uri) {
        return "https".equals(uri.getScheme())
                && "www.tiktok.com".equals(uri.getHost())
                && Pattern.compile("^/player/v1/[0-9]{15,25}/?$")
                        .matcher(uri.getPath() != null ? uri.getPath() : "")
                        .matches();
    }

    @Override
    public View getView() {
        return container;
    }

    @Override
    public void dispose() {
        released = true;
        webView.stopLoading();
        webView.loadUrl("about:blank");
        container.removeAllViews();
        webView.destroy();
    }
}
