/*
 * Cancels every page navigation. Both overloads return true, so the WebView keeps its current
 * content and never loads a link it is asked to follow.
 */
package app.kyc;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Refuse toute navigation. */
public final class BlockingWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return true;
    }

    @Override
    @SuppressWarnings("deprecation") // ancien chemin String
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return true;
    }
}
