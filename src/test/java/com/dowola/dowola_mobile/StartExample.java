/*
 * Runs the app end to end from the console and holds the host-side helpers the capture tests
 * reuse. start parses -Dcalls and sends each call through the engine's messenger; for calls that
 * open another screen, it plays that screen or the scanner itself before awaiting the reply.
 * Before each call it notes how many events messenger.sent holds, so afterwards it prints only
 * those the call added. playSelfie must run after captureSelfie has started its screen, since it
 * takes the next started activity from MainActivity.
 */
package com.dowola.dowola_mobile;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.util.Pair;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.media3.exoplayer.ExoPlayerImpl;
import app.lifecycle.BoundCameraProvider;
import app.scanner.ScanPage;
import app.scanner.ScanResult;
import android.graphics.Color;

import io.flutter.embedding.engine.DartReply;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugins.videoplayer.PlatformVideoViewCreationParams;
import io.flutter.plugins.videoplayer.VideoPlayer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import payment.PaymentUrlPolicy;

/**
 * README's start: launches MainActivity from its manifest, plays the Flutter side with the calls
 * named in -Dcalls and prints each reply and each event the app sends back. Calls:
 * getInstalledBuild; checkDocument[=sharp|dark|bright|blurry]; scanDocument (Play services with the
 * scanner installed, a 3000x2000 page scanned); captureSelfie[=fr|en] (a front camera sees a
 * centred face that blinks, then holds still); view=TYPE:ARG (TYPE payment_webview,
 * tiktok_player or html_video with its url or videoId, video_player with a player id that is
 * registered first).
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws IOException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        io.flutter.plugin.common.BinaryMessenger messenger = activity.flutterEngine.getDartExecutor();
        System.out.println("started " + activity.getPackageName() + ", channels " + messenger.handlers.keySet()
                + ", views " + activity.flutterEngine.getPlatformViewRegistry().factories.keySet());
        int viewId = 0;
        // Calls are separated by whitespace, e.g. -Dcalls="checkDocument=dark view=html_video:abc"
        // gives two calls; with no property only getInstalledBuild runs.
        for (String call : System.getProperty("calls", "getInstalledBuild").trim().split("\\s+")) {
            // Limit 2 splits on the first '=' only, so an argument may itself contain '='.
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
                case "scanDocument":
                    installScanner(activity);
                    DartReply scan = messenger.call("dowola/kyc_capture", "scanDocument", null);
                    // The scanner is launched through an intent sender, so its request code is
                    // read from the shadow.
                    System.out.println("  scanner launched with request code " + shadowOf(activity).getLastIntentSenderRequest().requestCode);
                    // Answers as the scanner would, with one sharp 3000 by 2000 page.
                    activity.onActivityResult(7411, Activity.RESULT_OK, scanResult(activity, document("sharp", 3000, 2000, 0)));
                    System.out.println(call + " -> " + await(scan));
                    break;
                case "captureSelfie":
                    DartReply selfie = messenger.call("dowola/kyc_capture", "captureSelfie", arg == null ? null : Map.of("lang", arg));
                    KycSelfieActivity screen = playSelfie(activity, 600);
                    System.out.println("  selfie screen: " + screen.instructionText.getText() + " / " + screen.hintText.getText());
                    System.out.println(call + " -> " + await(selfie));
                    break;
                case "view":
                    String[] view = arg.split(":", 2);
                    // Ids start at 1 and grow with each view call, so every view gets its own id
                    // and payment channel.
                    viewId++;
                    // One map holds the argument under both url and videoId, so the same map is
                    // passed whichever of the two keys the view type reads.
                    Object args = Map.of("url", view[1], "videoId", view[1], "en", true);
                    if (view[0].equals("video_player")) {
                        // The video_player argument must parse as a long; a player is registered
                        // under that id before its view is created.
                        long id = Long.parseLong(view[1]);
                        activity.videoPlayers.videoPlayers.put(id, new VideoPlayer(new ExoPlayerImpl()));
                        args = new PlatformVideoViewCreationParams(id);
                    }
                    // A factory that throws while creating the view is reported as refused, and
                    // the remaining calls still run.
                    try {
                        PlatformView platformView = activity.flutterEngine.getPlatformViewRegistry()
                                .create(activity, "dowola/" + view[0], viewId, args);
                        System.out.println(call + " -> created " + platformView.getClass().getSimpleName() + " #" + viewId);
                        if (platformView instanceof app.kyc.PaymentWebView) {
                            // The host plays the renderer: the page finishes, then two main-frame navigations.
                            WebView web = ((app.kyc.PaymentWebView) platformView).webView;
                            // Each payment view has its own channel suffixed with its view id;
                            // load is sent there, and the url the WebView then loaded is printed.
                            System.out.println("  load -> " + messenger.call("dowola/payment/" + viewId, "load", null)
                                    + ", loading " + shadowOf(web).getLastLoadedUrl());
                            WebViewClient client = shadowOf(web).getWebViewClient();
                            // Finishes the page, then offers the return url and an unrelated host
                            // as main-frame navigations; the loop below prints the events they
                            // cause.
                            client.onPageFinished(web, view[1]);
                            client.shouldOverrideUrlLoading(web, PaymentUrlPolicy.RETURN_URL);
                            client.shouldOverrideUrlLoading(web, "https://elsewhere.example/");
                        }
                    } catch (RuntimeException e) {
                        System.out.println(call + " -> refused: " + e);
                    }
                    break;
                default:
                    // Any other name is sent as a kyc_capture method without arguments.
                    System.out.println(call + " -> " + await(messenger.call("dowola/kyc_capture", parts[0], null)));
            }
            // Only the events added since eventsBefore belong to this call.
            for (String event : messenger.sent.subList(eventsBefore, messenger.sent.size())) {
                System.out.println("  event: " + event);
            }
        }
    }

    /** Runs the UI thread until the app answers, for at most ten seconds. */
    public static DartReply await(DartReply reply) {
        long end = System.currentTimeMillis() + 10000;
        // Stops as soon as the reply has an outcome; past the deadline the reply is returned with
        // its outcome still null.
        while (reply.outcome == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        return reply;
    }

    public static Bitmap document(String kind) {
        return document(kind, 1200, 900, 0);
    }

    /** A page of text-like stripes, sharp and lit or dark, bright or blurry; mark tells frames apart. */
    public static Bitmap document(String kind, int width, int height, int mark) {
        // Gray levels for paper and ink: dark 20 and 5, bright 255 and 252, blurry 200 and 198,
        // and any other kind, sharp included, 200 and 30.
        int paper = kind.equals("dark") ? 20 : kind.equals("bright") ? 255 : 200;
        int ink = kind.equals("dark") ? 5 : kind.equals("bright") ? 252 : kind.equals("blurry") ? 198 : 30;
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int x = i % width;
            int y = i / width;
            // Ink fills an 18 by 12 block in every 30 by 24 cell; e.g. pixel (20, 5) has 20 % 30 =
            // 20, not below 18, so it is paper.
            int level = x % 30 < 18 && y % 24 < 12 ? ink : paper;
            pixels[i] = Color.rgb(level, level, level);
        }
        // Overwrites the top-left pixel with gray mark, so frames built from the same kind still
        // differ.
        pixels[0] = Color.rgb(mark, mark, mark);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** Host side: 4 GB of RAM and Play services with the document scanner. */
    public static void installScanner(Activity activity) {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4 << 30 bytes is 4 294 967 296, the 4 GB of the comment above.
        memory.totalMem = 4L << 30;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.setLongVersionCode(240000000L);
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        packages.installPackage(gms);
        // Declares the scanning activity with an intent filter for the scan action in the default
        // category, so an intent for that action resolves to it.
        ComponentName scanner = new ComponentName(gms.packageName, "com.google.android.gms.mlkit.docscan.ui.DocumentScanningActivity");
        packages.addActivityIfNotPresent(scanner);
        IntentFilter filter = new IntentFilter("com.google.android.gms.mlkit.ACTION_SCAN_DOCUMENT");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(scanner, filter);
    }

    /** The scanner's answer: one page holding the given JPEG bytes. */
    public static Intent scanResult(Activity activity, Object page) throws IOException {
        // nanoTime keeps file names apart when several results are built in one run.
        File file = new File(activity.getCacheDir(), "scan-" + System.nanoTime() + ".jpg");
        // A Bitmap is compressed to JPEG first, while a byte array is written as it is, which lets
        // a test pass bytes that are no image.
        Files.write(file.toPath(), page instanceof Bitmap ? jpeg((Bitmap) page) : (byte[]) page);
        return new Intent().putExtra("extra_scanning_result", new ScanResult(List.of(new ScanPage(Uri.fromFile(file)))));
    }

    /**
     * Host side of the selfie screen that captureSelfie started: a front camera whose frames show
     * one centred face, eyes open, closed, then open and still; runs the screen until it finishes
     * and hands its result to MainActivity.
     */
    public static KycSelfieActivity playSelfie(MainActivity main, long frameIntervalMs) {
        // Grants the camera permission before the selfie screen is built.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        BoundCameraProvider.setCameras(false, true);
        float[] eyes = {0.95f, 0.1f, 0.95f, 0.9f, 0.92f};
        Bitmap[] frames = new Bitmap[eyes.length];
        // The detector's scene is a static list, so leftovers from an earlier call are cleared
        // first.
        com.google.mlkit.vision.face.FaceDetector.scene.clear();
        for (int i = 0; i < eyes.length; i++) {
            frames[i] = document("sharp", 720, 960, i);
            // Pairs each frame with one face whose box spans 216 to 504 across, centred on x = 360
            // of 720, and 192 to 672 down; both eye values come from eyes[i].
            com.google.mlkit.vision.face.FaceDetector.scene.add(Pair.create(frames[i], List.of(new com.google.mlkit.vision.face.Face(new Rect(216, 192, 504, 672), eyes[i], eyes[i], 0, 0, 0))));
        }
        // The bound camera delivers these frames frameIntervalMs apart, 600 ms in every caller
        // here.
        BoundCameraProvider.setScene(frameIntervalMs, frames);
        // Uses the intent captureSelfie started for result, so its lang extra reaches the screen.
        ActivityController<KycSelfieActivity> screen = Robolectric.buildActivity(KycSelfieActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup();
        long end = System.currentTimeMillis() + 20000;
        // Runs the main looper until the screen finishes or 20 seconds pass.
        while (!screen.get().isFinishing() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        // Forwards the screen's result under request code 7412, as the system would on return.
        main.onActivityResult(7412, shadowOf(screen.get()).getResultCode(), shadowOf(screen.get()).getResultIntent());
        return screen.get();
    }

    public static byte[] jpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        return out.toByteArray();
    }
}
