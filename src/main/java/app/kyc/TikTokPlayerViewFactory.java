/*
 * Checks that the videoId argument is a string of 15 to 25 digits before building a
 * TikTokPlayerView; the en flag chooses English messages.
 */
package app.kyc;

import io.flutter.plugin.common.StandardMessageCodec;

import android.content.Context;

import java.util.Map;
import java.util.regex.Pattern;

import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

/**
 * Crée une [TikTokPlayerView] à partir de l'identifiant `videoId` transmis par Flutter.
 */
public final class TikTokPlayerViewFactory extends PlatformViewFactory {

    public TikTokPlayerViewFactory(StandardMessageCodec messageCodec) { super(messageCodec); }

    @Override
    public PlatformView create(Context context, int id, Object obj) {
        Object raw = null;
        if (obj instanceof Map<?, ?> m) raw = m.get("videoId");
        // Non-map args, or a videoId that is missing or not a String, become the empty string,
        // which fails the check below.
        String videoId = raw instanceof String ? (String) raw : "";
        // Identifiant numérique de 15 à 25 chiffres uniquement.
        if (!Pattern.compile("^[0-9]{15,25}$").matcher(videoId).matches()) {
            // For example, "12345" or an id containing letters throws here, so no view is created.
            throw new IllegalArgumentException("Failed requirement.");
        }
        boolean en = obj instanceof Map<?, ?> am && Boolean.TRUE.equals(am.get("en"));
        return new TikTokPlayerView(context, videoId, en);
    }
}
