/** Stand-in for the web-view plugin's view holder: its WebView {@code U} and the holder {@code a} that owns it. */
package W4;

import android.webkit.WebView;

public final class i_2 {
    public final i_2 a;
    public final WebView U;

    public i_2(i_2 owner, WebView webView) {
        this.a = owner == null ? this : owner;
        this.U = webView;
    }
}
