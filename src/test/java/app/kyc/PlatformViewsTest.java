/*
 * Boots MainActivity under Robolectric and creates each registered platform view through the
 * engine's registry. It checks argument validation, what each WebView loads, how its client treats
 * navigations and errors, and what the Dart side is told over the messenger. The payment view
 * loads only on a method call and reports events on a per-view channel until disposed. The TikTok
 * and HTML video views validate their ids and URLs before building a page, and the video player
 * view looks up a player by id.
 */
package app.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.media3.exoplayer.ExoPlayerImpl;
import com.dowola.dowola_mobile.MainActivity;

import io.flutter.plugin.platform.PlatformViewRegistry;
import io.flutter.plugins.videoplayer.PlatformVideoView;
import io.flutter.plugins.videoplayer.PlatformVideoViewCreationParams;
import io.flutter.plugins.videoplayer.VideoPlayer;
import io.flutter.plugins.webviewflutter.WebViewHolder;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import payment.PaymentUrlPolicy;

@RunWith(RobolectricTestRunner.class)
public class PlatformViewsTest {
    private MainActivity activity;
    private io.flutter.plugin.common.BinaryMessenger messenger;
    private PlatformViewRegistry registry;

    /**
     * Each test gets a fresh activity, and the messenger and registry are taken from its engine.
     */
    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        messenger = activity.flutterEngine.getDartExecutor();
        registry = activity.flutterEngine.getPlatformViewRegistry();
    }

    /** A navigation as the WebView renderer reports it. */
    static WebResourceRequest request(String url, boolean mainFrame) {
        // Only the URL and the main-frame flag vary; every other field is fixed, so the clients
        // under test decide on those two alone.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void paymentViewLoadsOnRequestAndReportsNavigation() {
        String url = PaymentUrlPolicy.ALLOWED_ORIGIN + "/checkout/42";
        // Only URLs on the allowed origin pass; another host or plain http is rejected before any
        // view exists.
        assertThrows(IllegalArgumentException.class,
                () -> registry.create(activity, "dowola/payment_webview", 1, Map.of("url", "https://pay.example.org/checkout")));
        assertThrows(IllegalArgumentException.class,
                () -> registry.create(activity, "dowola/payment_webview", 1, Map.of("url", "http://pay.dowola.com/checkout")));
        PaymentWebView view = (PaymentWebView) registry.create(activity, "dowola/payment_webview", 3, Map.of("url", url));
        WebView web = view.webView;
        // Creating the view does not load the page; the load method on the view's channel does.
        assertEquals(null, shadowOf(web).getLastLoadedUrl());
        // The channel name carries the view id 3.
        assertEquals("success", messenger.call("dowola/payment/3", "load", null).outcome);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Unknown methods answer notImplemented.
        assertEquals("notImplemented", messenger.call("dowola/payment/3", "pay", null).outcome);

        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, url);
        // The return URL and foreign main-frame navigations are intercepted, while navigation
        // within the checkout continues and subframe requests are left alone.
        assertTrue(client.shouldOverrideUrlLoading(web, request(PaymentUrlPolicy.RETURN_URL + "?status=ok", true)));
        assertTrue(client.shouldOverrideUrlLoading(web, request("https://evil.example/steal", true)));
        assertFalse(client.shouldOverrideUrlLoading(web, request(url + "/3ds", true)));
        assertFalse(client.shouldOverrideUrlLoading(web, request("https://evil.example/frame", false)));
        // A main-frame 502 and a subresource 404 are both reported as error events.
        client.onReceivedHttpError(web, request(url, true), new WebResourceResponse("text/html", "UTF-8", 502, "Bad Gateway", null, null));
        client.onReceivedHttpError(web, request(url + "/logo.png", false), new WebResourceResponse("image/png", null, 404, "Not Found", null, null));
        // The loaded event comes from onPageFinished and the return event from the return URL; the
        // blocked foreign URL sends nothing.
        assertEquals(Arrays.asList("dowola/payment/3 loaded", "dowola/payment/3 return", "dowola/payment/3 error",
                "dowola/payment/3 error"), messenger.sent);

        // After dispose, page events and navigations send nothing more and the channel stops
        // answering its methods.
        view.dispose();
        client.onPageFinished(web, url);
        client.shouldOverrideUrlLoading(web, request("https://evil.example/steal", true));
        assertEquals(4, messenger.sent.size());
        assertEquals("notImplemented", messenger.call("dowola/payment/3", "reload", null).outcome);
    }

    @Test
    public void tikTokViewTakesOnlyItsPlayer() {
        // A 14-digit id and an id containing a letter are both rejected, while the 19-digit id
        // below is accepted.
        assertThrows(IllegalArgumentException.class,
                () -> registry.create(activity, "dowola/tiktok_player", 1, Map.of("videoId", "12345678901234")));
        assertThrows(IllegalArgumentException.class,
                () -> registry.create(activity, "dowola/tiktok_player", 1, Map.of("videoId", "12345678901234567x")));
        TikTokPlayerView view = (TikTokPlayerView) registry.create(activity, "dowola/tiktok_player", 1,
                Map.of("videoId", "7301234567890123456", "en", true));
        WebView web = view.webView;
        // The embed URL is built from the id with fixed query parameters.
        assertEquals("https://www.tiktok.com/player/v1/7301234567890123456?autoplay=0&controls=1&fullscreen_button=0&rel=0",
                shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Only the player URL for this id may load; other TikTok pages are intercepted.
        assertFalse(client.shouldOverrideUrlLoading(web, request("https://www.tiktok.com/player/v1/7301234567890123456", true)));
        assertTrue(client.shouldOverrideUrlLoading(web, request("https://www.tiktok.com/@someone", true)));
        client.onPageFinished(web, "https://www.tiktok.com/player/v1/7301234567890123456");
        // Finishing the page hides the progress bar.
        assertEquals(View.GONE, view.progressBar.getVisibility());
        client.onReceivedError(web, request("https://www.tiktok.com/player/v1/7301234567890123456", true), null);
        // A main-frame error swaps in a local page carrying an unavailable message.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Video unavailable"));

        view.dispose();
        client.onReceivedError(web, request("https://www.tiktok.com/player/v1/7301234567890123456", true), null);
        // After dispose the same error no longer builds the fallback page, and the view is left on
        // about:blank.
        assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void htmlVideoViewChecksItsUrlAndBlocksNavigation() {
        assertThrows(IllegalArgumentException.class,
                () -> registry.create(activity, "dowola/html_video", 1, Map.of("url", "https://cdn.dowola.com/a.mp4\" onload=\"x")));
        assertThrows(IllegalArgumentException.class,
                () -> registry.create(activity, "dowola/html_video", 1, Map.of("url", "http://cdn.dowola.com/a.mp4")));
        HtmlVideoView view = (HtmlVideoView) registry.create(activity, "dowola/html_video", 1, Map.of("url", "https://cdn.dowola.com/a.mp4"));
        String page = shadowOf(view.webView).getLastLoadDataWithBaseURL().data;
        // The accepted URL goes into the video tag of a generated page, which also carries a
        // French fallback message.
        assertTrue(page.contains("<video src=\"https://cdn.dowola.com/a.mp4\""));
        assertTrue(page.contains("Vidéo indisponible"));
        // Any navigation away from the generated page is intercepted.
        assertTrue(shadowOf(view.webView).getWebViewClient().shouldOverrideUrlLoading(view.webView, request("https://cdn.dowola.com/", true)));
    }

    @Test
    public void videoPlayerViewShowsTheRegisteredPlayer() {
        ExoPlayerImpl player = new ExoPlayerImpl();
        // Registers the player under id 7 in the activity's player map, where the view factory
        // looks it up.
        activity.videoPlayers.videoPlayers.put(7L, new VideoPlayer(player));
        PlatformVideoView view = (PlatformVideoView) registry.create(activity, "dowola/video_player", 1, new PlatformVideoViewCreationParams(7L));
        assertSame(player, view.player);
        // An unregistered id fails with NullPointerException rather than giving an empty view.
        assertThrows(NullPointerException.class, () -> registry.create(activity, "dowola/video_player", 2, new PlatformVideoViewCreationParams(8L)));
    }

    @Test
    public void webViewClientsReloadInTheirOwnOrTheOwnersView() {
        WebView own = new WebView(activity);
        // Variant 1 without an owner loads the URL into the view itself and does not intercept.
        assertFalse(new DelegatingWebViewClient(1, null).shouldOverrideUrlLoading(own, request("https://a.example/x", true)));
        assertEquals("https://a.example/x", shadowOf(own).getLastLoadedUrl());

        WebViewHolder owner = new WebViewHolder(null, new WebView(activity));
        WebViewHolder popup = new WebViewHolder(owner, own);
        // Variant 2 loads the URL into the owner's WebView and reports the navigation as handled.
        assertTrue(new DelegatingWebViewClient(2, popup).shouldOverrideUrlLoading(own, request("https://b.example/y", true)));
        assertEquals("https://b.example/y", shadowOf(owner.webView).getLastLoadedUrl());
    }
}
