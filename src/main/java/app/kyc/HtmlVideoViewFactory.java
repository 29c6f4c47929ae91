/*
 * Builds an HtmlVideoView from a creation-args map, reading "url" and the optional "en" flag,
 * after checking the URL against the shared VideoUrlRule pattern.
 */
package app.kyc;

import io.flutter.plugin.common.StandardMessageCodec;

import android.content.Context;

import java.util.Map;

import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

/** Crée une [HtmlVideoView] ; refuse toute URL qui ne correspond pas au motif attendu. */
public final class HtmlVideoViewFactory extends PlatformViewFactory {

    public static final VideoUrlRule urlValidator = new VideoUrlRule();
    public HtmlVideoViewFactory(StandardMessageCodec messageCodec) { super(messageCodec); }

    @Override
    public PlatformView create(Context context, int id, Object args) {
        Object raw = null;
        if (args instanceof Map<?, ?> m) raw = m.get("url");
        // Args that are not a map, or a url that is missing or not a String, become an empty
        // string, which must still pass the pattern.
        String url = raw instanceof String ? (String) raw : "";
        if (!urlValidator.pattern.matcher(url).matches()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // The view uses English only when en is exactly Boolean.TRUE; otherwise it uses French.
        boolean en = args instanceof Map<?, ?> am && Boolean.TRUE.equals(am.get("en"));
        return new HtmlVideoView(context, url, en);
    }
}
