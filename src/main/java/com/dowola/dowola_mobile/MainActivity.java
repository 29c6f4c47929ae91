/*
 * Configures the Flutter engine: it creates the KYC capture plugin on the engine's messenger,
 * routes the build info channel to KycDispatcher kind 1, and registers four platform view
 * factories. onActivityResult then sends the results of the plugin's two request codes back to it.
 * On success the plugin's pending reply is taken and processed on the plugin's executor; on any
 * other outcome the error extra, or "CANCELLED", goes to replyError. configureFlutterEngine must
 * run before any activity result arrives, because that is where kycCapturePlugin is set.
 */
package com.dowola.dowola_mobile;

import android.content.Intent;

import app.kyc.DispatchRunnable;
import app.kyc.HtmlVideoViewFactory;
import app.kyc.KycCapturePlugin;
import app.kyc.KycDispatcher;
import app.kyc.TikTokPlayerViewFactory;
import app.kyc.WebViewFactory;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformViewRegistry;
import io.flutter.plugins.videoplayer.VideoPlayerPlugin;

/** Hosts the Flutter screens and registers the app's channels and native views. */
public final class MainActivity extends FlutterActivity {
    /**
     * Assigned in configureFlutterEngine and read without a null check in onActivityResult.
     */
    public KycCapturePlugin kycCapturePlugin;
    /** Players of the video player view, by id. */
    public final VideoPlayerPlugin videoPlayers = new VideoPlayerPlugin();

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        BinaryMessenger messenger = flutterEngine.getDartExecutor();
        kycCapturePlugin = new KycCapturePlugin(this, messenger);
        new MethodChannel(messenger, "dowola/build_info").setMethodCallHandler(new KycDispatcher(1, this));
        PlatformViewRegistry registry = flutterEngine.getPlatformViewRegistry();
        registry.registerViewFactory("dowola/payment_webview", new WebViewFactory(messenger));
        registry.registerViewFactory("dowola/tiktok_player", new TikTokPlayerViewFactory(StandardMessageCodec.INSTANCE));
        registry.registerViewFactory("dowola/html_video", new HtmlVideoViewFactory(StandardMessageCodec.INSTANCE));
        // This factory is handed the activity's single videoPlayers instance rather than the
        // messenger.
        registry.registerViewFactory("dowola/video_player", new WebViewFactory(videoPlayers));
    }

    /** Hands the scan (7411) and selfie (7412) results to the pending KYC call. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KycCapturePlugin plugin = kycCapturePlugin;
        // Results for any other request code are ignored entirely, with no reply sent.
        if (requestCode != plugin.requestCode && requestCode != plugin.selfieRequestCode) {
            return;
        }
        if (resultCode == RESULT_OK) {
            // The reply is cleared before use, so a later result cannot answer the same call
            // twice; a null reply means nothing is waiting and the data is dropped.
            MethodChannel.Result reply = plugin.pendingReply;
            plugin.pendingReply = null;
            if (reply != null) {
                // The request code travels as the first argument, and the work runs on the
                // plugin's executor rather than on the main thread.
                plugin.executor.execute(new DispatchRunnable(requestCode, plugin, data, reply));
            }
            return;
        }
        // A selfie screen that finishes with error "CAMERA_UNAVAILABLE" passes that code on; a
        // cancel without data gives "CANCELLED".
        String error = data == null ? null : data.getStringExtra("error");
        plugin.replyError(error != null ? error : "CANCELLED");
    }
}
