package com.dowola.dowola_mobile;

import android.graphics.Bitmap;
import android.graphics.Color;

import io.flutter.embedding.engine.DartReply;
import io.flutter.plugin.platform.PlatformView;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * README's start: launches MainActivity from its manifest, plays the Flutter side with the calls
 * named in -Dcalls and prints each reply and each event the app sends back. Calls:
 * getInstalledBuild; checkDocument[=sharp|dark|bright|blurry]; view=TYPE:ARG (TYPE payment_webview,
 * tiktok_player or html_video with its url or videoId, video_player with a player id that is
 * registered first).
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        M4.f_2 messenger = activity.flutterEngine.getDartExecutor();
        System.out.println("started " + activity.getPackageName() + ", channels " + messenger.handlers.keySet()
                + ", views " + activity.flutterEngine.getPlatformViewRegistry().factories.keySet());
        int viewId = 0;
        for (String call : System.getProperty("calls", "getInstalledBuild").trim().split("\\s+")) {
            String[] parts = call.split("=", 2);
            String arg = parts.length > 1 ? parts[1] : null;
            int eventsBefore = messenger.sent.size();
            switch (parts[0]) {
                case "getInstalledBuild":
                    System.out.println(call + " -> " + await(messenger.call("dowola/build_info", "getInstalledBuild", null)));
                    break;
                case "checkDocument":
                    byte[] bytes = jpeg(document(arg == null ? "sharp" : arg));
                    System.out.println(call + " -> " + await(messenger.call("dowola/kyc_capture", "checkDocument", Map.of("bytes", bytes))));
                    break;
                case "view":
                    String[] view = arg.split(":", 2);
                    viewId++;
                    Object args = Map.of("url", view[1], "videoId", view[1], "en", true);
                    if (view[0].equals("video_player")) {
                        long id = Long.parseLong(view[1]);
                        activity.videoPlayers.T.put(id, new X4.m_2(new A0.K_2()));
                        args = new X4.g_2(id);
                    }
                    try {
                        PlatformView platformView = activity.flutterEngine.getPlatformViewRegistry()
                                .create(activity, "dowola/" + view[0], viewId, args);
                        System.out.println(call + " -> created " + platformView.getClass().getSimpleName() + " #" + viewId);
                        if (platformView instanceof app.kyc.PaymentWebView) {
                            System.out.println("  load -> " + messenger.call("dowola/payment/" + viewId, "load", null));
                        }
                    } catch (RuntimeException e) {
                        System.out.println(call + " -> refused: " + e);
                    }
                    break;
                default:
                    System.out.println(call + " -> " + await(messenger.call("dowola/kyc_capture", parts[0], arg == null ? null : Map.of("lang", arg))));
            }
            for (String event : messenger.sent.subList(eventsBefore, messenger.sent.size())) {
                System.out.println("  event: " + event);
            }
        }
    }

    /** Runs the UI thread until the app answers, for at most ten seconds. */
    public static DartReply await(DartReply reply) {
        long end = System.currentTimeMillis() + 10000;
        while (reply.outcome == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        return reply;
    }

    /** A 1200x900 page of text-like stripes: sharp and lit, or dark, bright or blurry. */
    public static Bitmap document(String kind) {
        int paper = kind.equals("dark") ? 20 : kind.equals("bright") ? 255 : 200;
        int ink = kind.equals("dark") ? 5 : kind.equals("bright") ? 252 : kind.equals("blurry") ? 198 : 30;
        int[] pixels = new int[1200 * 900];
        for (int i = 0; i < pixels.length; i++) {
            int x = i % 1200;
            int y = i / 1200;
            int level = x % 30 < 18 && y % 24 < 12 ? ink : paper;
            pixels[i] = Color.rgb(level, level, level);
        }
        Bitmap bitmap = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, 1200, 0, 0, 1200, 900);
        return bitmap;
    }

    public static byte[] jpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        return out.toByteArray();
    }
}
