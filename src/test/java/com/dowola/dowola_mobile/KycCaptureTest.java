/*
 * Drives the kyc_capture channel of a MainActivity started under Robolectric, with StartExample
 * supplying the scanner install, the page bitmaps and the played selfie screen. Calls that open
 * another screen return at once. The test then feeds onActivityResult with request code 7411 for
 * the scanner or 7412 for the selfie and awaits the reply. Each finished capture, success or
 * failure, must release the single capture slot so the next call starts.
 */
package com.dowola.dowola_mobile;

import static com.dowola.dowola_mobile.StartExample.await;
import static com.dowola.dowola_mobile.StartExample.document;
import static com.dowola.dowola_mobile.StartExample.jpeg;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;

import io.flutter.embedding.engine.DartReply;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;

@RunWith(RobolectricTestRunner.class)
public class KycCaptureTest {
    private MainActivity main;
    private io.flutter.plugin.common.BinaryMessenger messenger;

    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        messenger = main.flutterEngine.getDartExecutor();
        // The device's decoder refuses bytes that are no image.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
    }

    /**
     * await pumps the main looper until the reply has an outcome or ten seconds pass.
     */
    private DartReply call(String method, Object args) {
        return await(messenger.call("dowola/kyc_capture", method, args));
    }

    @Test
    public void scannedPageComesBackAsDownsampledJpeg() throws Exception {
        StartExample.installScanner(main);
        DartReply scan = messenger.call("dowola/kyc_capture", "scanDocument", null);
        assertEquals(7411, shadowOf(main).getLastIntentSenderRequest().requestCode);
        // While a scan is waiting, both a second scan and a selfie are refused at once.
        assertEquals("CAPTURE_BUSY", call("scanDocument", null).value);
        assertEquals("CAPTURE_BUSY", call("captureSelfie", null).value);
        // The scanned page is 3000 by 2000 pixels.
        main.onActivityResult(7411, Activity.RESULT_OK, StartExample.scanResult(main, document("sharp", 3000, 2000, 0)));
        byte[] bytes = (byte[]) await(scan).value;
        // 0xFF 0xD8 is the JPEG start-of-image marker.
        assertEquals((byte) 0xFF, bytes[0]);
        assertEquals((byte) 0xD8, bytes[1]);
        // The 3000-pixel width comes back halved to 1500.
        assertEquals(1500, BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getWidth());
        // The reply has cleared the pending slot, freeing the capture for the next call.
        assertNull(main.kycCapturePlugin.pendingReply);
    }

    @Test
    public void scanFailuresAnswerTheirCodeAndFreeTheCapture() throws Exception {
        // No scanner is installed yet, so the scan fails before any screen opens.
        assertEquals("SCANNER_UNAVAILABLE", call("scanDocument", null).value);
        StartExample.installScanner(main);
        // With the scanner present but its launch throwing, the code stays the same.
        shadowOf(main).setThrowIntentSenderException(true);
        assertEquals("SCANNER_UNAVAILABLE", call("scanDocument", null).value);
        shadowOf(main).setThrowIntentSenderException(false);
        DartReply unreadable = messenger.call("dowola/kyc_capture", "scanDocument", null);
        // Three bytes that no decoder accepts, given the setting in start, make the scanned page
        // unreadable.
        main.onActivityResult(7411, Activity.RESULT_OK, StartExample.scanResult(main, new byte[] {1, 2, 3}));
        assertEquals("INVALID_IMAGE", await(unreadable).value);
        DartReply cancelled = messenger.call("dowola/kyc_capture", "scanDocument", null);
        // A cancelled scan arrives with no data intent at all.
        main.onActivityResult(7411, Activity.RESULT_CANCELED, null);
        assertEquals("CANCELLED", await(cancelled).value);
    }

    @Test
    public void documentCheckGivesVerdictOrInvalidImage() {
        assertEquals("CLEAR", call("checkDocument", Map.of("bytes", jpeg(document("sharp")))).value);
        assertEquals("TOO_DARK", call("checkDocument", Map.of("bytes", jpeg(document("dark")))).value);
        assertEquals("INVALID_IMAGE", call("checkDocument", Map.of("bytes", new byte[] {1, 2, 3})).value);
        // Missing arguments are answered like undecodable bytes.
        assertEquals("INVALID_IMAGE", call("checkDocument", null).value);
    }

    @Test
    public void selfieWithBlinkComesBackAsJpegWithHintsInTheAskedLanguage() {
        DartReply selfie = messenger.call("dowola/kyc_capture", "captureSelfie", Map.of("lang", "en"));
        // Frames are 600 ms apart, and the screen runs until it finishes.
        KycSelfieActivity screen = StartExample.playSelfie(main, 600);
        assertEquals("Great, hold still…", screen.hintText.getText().toString());
        assertTrue(screen.overlay.highlighted);
        byte[] bytes = (byte[]) await(selfie).value;
        // 720 is the width of the frames playSelfie feeds the camera.
        assertEquals(720, BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getWidth());
        // The temporary capture file under cache/kyc has been removed once the reply is sent.
        assertEquals(0, new File(main.getCacheDir(), "kyc").list().length);
    }

    @Test
    public void selfieCancelAndForeignPathAnswerErrors() throws Exception {
        DartReply cancelled = messenger.call("dowola/kyc_capture", "captureSelfie", null);
        Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
        // With no lang argument the selfie screen is opened in French.
        assertEquals("fr", opened.getStringExtra("lang"));
        KycSelfieActivity screen = Robolectric.buildActivity(KycSelfieActivity.class, opened).create().get();
        new app.kyc.CancelClickListener(screen).onClick(null);
        // Hands the screen's own cancel result back the way the system would.
        main.onActivityResult(7412, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals("CANCELLED", await(cancelled).value);

        DartReply foreign = messenger.call("dowola/kyc_capture", "captureSelfie", null);
        File outside = new File(main.getFilesDir(), "secret.jpg");
        Files.write(outside.toPath(), new byte[] {1});
        // A result pointing outside the cache directory is rejected as INVALID_IMAGE, and the file
        // it names must not be deleted.
        main.onActivityResult(7412, Activity.RESULT_OK, new Intent().putExtra("capture_path", outside.getPath()));
        assertEquals("INVALID_IMAGE", await(foreign).value);
        assertTrue(outside.exists());
    }
}
