/*
 * Plays a URL in an HTML video element inside a black, full-size WebView built from an inline
 * page, with autoplay on and navigation blocked. If the source fails, the element's onerror swaps
 * the video for a centred message in English or French, chosen by english. dispose tears the
 * WebView down in a fixed order.
 */
package app.kyc;

import android.content.Context;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import io.flutter.plugin.platform.PlatformView;

/**
 * Lecteur `<video>` HTML natif dans un WebView plein cadre, avec un message d'erreur
 * localisé si la source ne se charge pas.
 */
public final class HtmlVideoView implements PlatformView {

    public final FrameLayout container;
    public final WebView webView;

    public HtmlVideoView(Context context, String url, boolean english) {
        container = new FrameLayout(context);
        webView = new WebView(context);
        container.setBackgroundColor(0xFF000000);
        // -1 for both sizes is MATCH_PARENT, so the WebView fills the container.
        container.addView(webView, new FrameLayout.LayoutParams(-1, -1));

        webView.setBackgroundColor(0xFF000000);
        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(false);
        s.setMediaPlaybackRequiresUserGesture(false); // autoplay
        s.setAllowFileAccess(false);
        s.setAllowContentAccess(false);
        s.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        s.setSupportMultipleWindows(false);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, false);
        // Aucune navigation depuis la vidéo.
        webView.setWebViewClient(new BlockingWebViewClient());

        // The error div starts hidden; onerror hides the video and sets the div to flex, which
        // centres the message.
        String html = "<!doctype html><html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">\n"
                + "<style>html,body{margin:0;height:100%;background:#000;color:#ccc;font-family:sans-serif}\n"
                + "video{width:100%;height:100%;object-fit:contain;background:#000}\n"
                + "#e{display:none;position:absolute;inset:0;align-items:center;justify-content:center;text-align:center;padding:24px;line-height:1.5}</style>\n"
                + "</head><body><video src=\"" + url + "\" controls autoplay playsinline preload=\"auto\"\n"
                + "onerror=\"this.style.display='none';document.getElementById('e').style.display='flex'\"></video>\n"
                + "<div id=\"e\">" + (english ? "The video is unavailable. Close the player and try again."
                                              : "Vidéo indisponible. Fermez le lecteur puis réessayez.") + "</div></body></html>";
        // The page comes from this string rather than from a URL; only the video source is
        // fetched.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    @Override
    public View getView() { return container; }

    @Override
    public void dispose() {
        // Loading stops and a blank page replaces the player before the WebView is detached and
        // destroyed, so playback ends first.
        webView.stopLoading();
        webView.loadUrl("about:blank");
        container.removeAllViews();
        webView.destroy();
    }
}
