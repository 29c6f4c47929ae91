/*
 * Robolectric tests of the selfie screen's camera start with a faked camera provider and face
 * detector. start sets the available cameras, creates the activity, runs kind 21 by hand (the step
 * startCamera would post) and drains the main looper. The tests then check the finish error with
 * no front camera, that frames reach the analyzer, and the hint shown for an unknown eye value.
 */
package app.callbacks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.util.Pair;
import app.lifecycle.BoundCameraProvider;
import com.dowola.dowola_mobile.KycSelfieActivity;
import com.dowola.dowola_mobile.StartExample;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelfieCameraTest {
    /**
     * Each argument is one camera; these tests pass true for the front camera.
     */
    private KycSelfieActivity start(Boolean... cameras) {
        BoundCameraProvider.setCameras(cameras);
        KycSelfieActivity activity = Robolectric.buildActivity(KycSelfieActivity.class).create().get();
        new DispatchRunnable(21, activity, BoundCameraProvider.getInstance(activity)).run();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void withoutFrontCameraTheScreenFinishesWithCameraUnavailable() {
        // With a single camera flagged false, the activity sets result error "CAMERA_UNAVAILABLE".
        KycSelfieActivity activity = start(false);
        assertEquals("CAMERA_UNAVAILABLE", shadowOf(activity).getResultIntent().getStringExtra("error"));
    }

    @Test
    public void frontCameraStreamsTheSceneToTheAnalyzer() throws Exception {
        BoundCameraProvider.setScene(0, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        KycSelfieActivity activity = start(false, true);
        // Polls up to 200 × 10 ms, about 2 s, because analysis runs on the camera thread.
        for (int i = 0; i < 200 && activity.lastAnalysisAt == 0; i++) {
            Thread.sleep(10);
        }
        assertNotEquals(0, activity.lastAnalysisAt);
        assertEquals("Placez votre visage dans le cadre", activity.instructionText.getText().toString());
    }

    @Test
    public void anUnknownEyeValueAsksForBothEyesVisible() throws Exception {
        // A 720 × 960 frame with a 288 × 480 face box; the -1f eye value is the unknown the test
        // name refers to.
        Bitmap frame = StartExample.document("sharp", 720, 960, 0);
        com.google.mlkit.vision.face.FaceDetector.scene.clear();
        com.google.mlkit.vision.face.FaceDetector.scene.add(Pair.create(frame, List.of(new com.google.mlkit.vision.face.Face(new Rect(216, 192, 504, 672), -1f, 0.9f, 0, 0, 0))));
        BoundCameraProvider.setScene(0, frame);
        KycSelfieActivity activity = start(false, true);
        // Polls up to 5 s, idling the main looper each time because hints are set through
        // runOnUiThread.
        for (int i = 0; i < 500 && activity.hintText.length() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Gardez vos deux yeux bien visibles", activity.hintText.getText().toString());
    }
}
