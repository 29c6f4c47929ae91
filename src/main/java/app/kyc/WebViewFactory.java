package app.kyc;

import androidx.media3.exoplayer.ExoPlayerImpl;
import payment.PaymentUrlPolicy;

import android.content.Context;
import android.net.Uri;

import java.util.Map;
import java.util.Objects;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;
import io.flutter.plugins.videoplayer.PlatformVideoView;
import io.flutter.plugins.videoplayer.PlatformVideoViewCreationParams;
import io.flutter.plugins.videoplayer.VideoPlayerMessageCodec;
import io.flutter.plugins.videoplayer.VideoPlayerPlugin;

/** Crée soit une [PaymentWebView] (type 0), soit la vue d'un lecteur vidéo déjà enregistré (type 1). */
public final class WebViewFactory extends PlatformViewFactory {
    /**
     * source depends on kind. Kind 0 holds the messenger, and kind 1 holds the VideoPlayerPlugin
     * player registry.
     */
    public final int kind;
    public final Object source;

    public WebViewFactory(BinaryMessenger messenger) {
        super(StandardMessageCodec.INSTANCE);
        this.kind = 0;
        this.source = messenger;
    }

    public WebViewFactory(VideoPlayerPlugin players) {
        super(VideoPlayerMessageCodec.INSTANCE);
        this.kind = 1;
        this.source = players;
    }

    @Override
    public PlatformView create(Context context, int viewId, Object args) {
        switch (kind) {
            case 0: {
                Object raw = null;
                if (args instanceof Map<?, ?> map) raw = map.get("url");
                // A missing or non-string url still goes through the same isAllowed check below.
                String url = raw instanceof String ? (String) raw : "";
                // Ne jamais charger une URL hors origine autorisée.
                if (!PaymentUrlPolicy.isAllowed(Uri.parse(url))) {
                    // Creation fails instead of returning a view, so a refused URL never reaches a
                    // WebView.
                    throw new IllegalArgumentException("Failed requirement.");
                }
                return new PaymentWebView(context, viewId, url, (BinaryMessenger) source);
            }
            default: {
                PlatformVideoViewCreationParams params = (PlatformVideoViewCreationParams) args;
                // args must be a PlatformVideoViewCreationParams. If no player is registered under
                // the id, LongSparseArray.get returns null and reading its player throws.
                Objects.requireNonNull(params);
                Long playerId = params.playerId;
                ExoPlayerImpl player = ((VideoPlayerPlugin) source).videoPlayers.get(playerId.longValue()).exoPlayer;
                return new PlatformVideoView(context, player);
            }
        }
    }
}
