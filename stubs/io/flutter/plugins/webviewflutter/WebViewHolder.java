/** Stand-in for the web-view plugin's view holder: its WebView and the holder that owns it. */
package io.flutter.plugins.webviewflutter;

import android.webkit.WebView;

public final class WebViewHolder {
    public final WebViewHolder owner;
    public final WebView webView;

    public WebViewHolder(WebViewHolder owner, WebView webView) {
        this.owner = owner == null ? this : owner;
        this.webView = webView;
    }
}
