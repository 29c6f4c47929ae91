package app.callbacks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import app.lifecycle.BoundCameraProvider;
import com.dowola.dowola_mobile.KycSelfieActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelfieCameraTest {
    private KycSelfieActivity start(Boolean... cameras) {
        BoundCameraProvider.setCameras(cameras);
        KycSelfieActivity activity = Robolectric.buildActivity(KycSelfieActivity.class).create().get();
        new DispatchRunnable(21, activity, BoundCameraProvider.getInstance(activity)).run();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void withoutFrontCameraTheScreenFinishesWithCameraUnavailable() {
        KycSelfieActivity activity = start(false);
        assertEquals("CAMERA_UNAVAILABLE", shadowOf(activity).getResultIntent().getStringExtra("error"));
    }

    @Test
    public void frontCameraStreamsTheSceneToTheAnalyzer() throws Exception {
        BoundCameraProvider.setScene(0, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        KycSelfieActivity activity = start(false, true);
        for (int i = 0; i < 200 && activity.lastAnalysisAt == 0; i++) {
            Thread.sleep(10);
        }
        assertNotEquals(0, activity.lastAnalysisAt);
        assertEquals("Placez votre visage dans le cadre", activity.instructionText.getText().toString());
    }
}
