/*
 * Builds the selfie screen in code, layering a full-size preview, the oval overlay above it and a
 * bottom column with the instruction, the hint and a cancel button. A single-thread executor
 * serves as the camera thread: onCreate queues SelfieActivityTask kind 1 on it, and onDestroy
 * queues kind 0 before shutting it down, so those tasks run one at a time in submission order.
 * startCamera hands the camera provider instance to DispatchRunnable kind 21 on the main looper,
 * and the permission callback either calls it or reports CAMERA_PERMISSION_DENIED. The static
 * helpers turn RGBA frames into upright bitmaps, crop the face, and let any thread change the
 * texts through runOnUiThread.
 */
package com.dowola.dowola_mobile;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.callbacks.DispatchRunnable;
import app.camera.AnalysisUseCase;
import app.camera.ImageProxy;
import app.cameraview.PreviewSurfaceView;
import app.kyc.CancelClickListener;
import app.kyc.CircleOverlayView;
import app.kyc.SelfieActivityTask;
import app.lifecycle.BoundCameraProvider;

import com.google.mlkit.vision.face.FaceDetector;

/**
 * Selfie screen: front camera preview under an oval, face checks with a blink for liveness, then
 * a JPEG under cache/kyc whose path is returned as {@code capture_path}.
 */
public final class KycSelfieActivity extends Activity {
    /**
     * Stays French unless the intent carries a non-null "lang" extra; localized only picks English
     * for exactly "en".
     */
    public String lang = "fr";
    public PreviewSurfaceView previewView;
    public CircleOverlayView overlay;
    public TextView instructionText;
    public TextView hintText;
    public ExecutorService cameraExecutor;
    public FaceDetector faceDetector;
    public BoundCameraProvider cameraProvider;
    public AnalysisUseCase imageAnalysis;
    /**
     * These four are volatile, so a write made on one thread is seen by reads on another without
     * extra locking; the tests treat a lastAnalysisAt of 0 as no frame analysed yet.
     */
    public volatile boolean cameraReleased;
    public volatile boolean finished;
    public volatile boolean captureDone;
    public volatile long lastAnalysisAt;
    public int blinkStage;
    public int stableFrames;
    public Rect lastFaceBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String requested = getIntent().getStringExtra("lang");
        if (requested != null) {
            lang = requested;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        previewView = new PreviewSurfaceView(this);
        // Children draw in the order they are added, so the overlay covers the preview and the
        // text column covers both; -1 is MATCH_PARENT.
        root.addView(previewView, new FrameLayout.LayoutParams(-1, -1));
        overlay = new CircleOverlayView(this);
        root.addView(overlay, new FrameLayout.LayoutParams(-1, -1));
        LinearLayout texts = new LinearLayout(this);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        instructionText = new TextView(this);
        instructionText.setTextColor(Color.WHITE);
        hintText = new TextView(this);
        hintText.setTextColor(Color.WHITE);
        Button cancel = new Button(this);
        cancel.setText(localized("Annuler", "Cancel"));
        cancel.setOnClickListener(new CancelClickListener(this));
        texts.addView(instructionText);
        texts.addView(hintText);
        texts.addView(cancel);
        // Full width (-1, MATCH_PARENT), content height (-2, WRAP_CONTENT), pinned to the bottom
        // edge.
        root.addView(texts, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        setContentView(root);
        // One thread means camera tasks never overlap and the teardown task queued in onDestroy
        // runs after every task queued before it.
        cameraExecutor = Executors.newSingleThreadExecutor();
        faceDetector = new FaceDetector();
        // The detector is made ready on the camera thread; kind 1 then moves to the UI thread.
        cameraExecutor.execute(new SelfieActivityTask(this, 1));
    }

    public void startCamera() {
        // The provider instance is fetched on the calling thread, and the binding work it is
        // handed to runs on the main thread.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(21, this, BoundCameraProvider.getInstance(this)));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code only reach the superclass.
        if (requestCode != 120) {
            return;
        }
        // An empty grantResults array counts as a denial; 0 is PackageManager.PERMISSION_GRANTED.
        if (grantResults.length > 0 && grantResults[0] == 0) {
            startCamera();
        } else {
            runOnUiThread(new DispatchRunnable(20, this, "CAMERA_PERMISSION_DENIED"));
        }
    }

    @Override
    protected void onDestroy() {
        // Both flags are raised before the camera is unbound and the teardown task is queued.
        finished = true;
        cameraReleased = true;
        // cameraProvider stays null until something assigns it, so a screen closed before the
        // camera was bound skips unbinding.
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        // shutdown still runs tasks already queued, so kind 0 runs after pending camera work, and
        // no task can be queued once it is called.
        cameraExecutor.execute(new SelfieActivityTask(this, 0));
        cameraExecutor.shutdown();
        super.onDestroy();
    }

    public String localized(String french, String english) {
        return "en".equals(lang) ? english : french;
    }

    public String qualityMessage(String quality) {
        // A switch on a null string throws NullPointerException; any unlisted code, for example
        // "GLARE", gets the generic "unusable image" text.
        switch (quality) {
            case "BLURRY":
                return localized("Image floue : ne bougez pas", "Blurry image: hold still");
            case "TOO_DARK":
                return localized("Trop sombre : cherchez plus de lumière", "Too dark: find more light");
            case "TOO_BRIGHT":
                return localized("Trop lumineux : évitez la lumière directe", "Too bright: avoid direct light");
            case "LOW_RESOLUTION":
                return localized("Rapprochez-vous de la caméra", "Move closer to the camera");
            default:
                return localized("Image non exploitable : réessayez", "Unusable image: try again");
        }
    }

    /** Turns an RGBA frame into an upright bitmap. */
    public static Bitmap imageProxyToBitmap(ImageProxy image) {
        Bitmap bitmap = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888);
        // Rewinding makes the copy start at position 0 even if the buffer was read before; the
        // buffer must hold width × height × 4 bytes, so 640 × 480 needs 1,228,800.
        image.buffer.rewind();
        bitmap.copyPixelsFromBuffer(image.buffer);
        // An unrotated frame is returned as is, with no second bitmap.
        if (image.rotationDegrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(image.rotationDegrees);
        // Rotating by 90 or 270 swaps the sides, so 640 × 480 becomes 480 × 640; the unrotated
        // source is recycled once the rotated copy exists.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        bitmap.recycle();
        return rotated;
    }

    /** The part of the bitmap inside the face box, or the bitmap itself when the box is outside it. */
    public static Bitmap cropFace(Bitmap bitmap, Rect box) {
        // intersect clips in place, so it works on a copy and the caller's box stays as it was.
        Rect area = new Rect(box);
        // A 100 × 100 bitmap with box (80, 80, 150, 150) is clipped to (80, 80, 100, 100) and
        // gives a 20 × 20 crop; a box lying wholly outside returns the very same bitmap object,
        // not a copy.
        if (!area.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, area.left, area.top, area.width(), area.height());
    }

    /** Shows a hint from any thread; the oval leaves its steady colour. */
    public static void showHint(KycSelfieActivity activity, String text) {
        // runOnUiThread runs the lambda at once when called on the UI thread and posts it
        // otherwise.
        activity.runOnUiThread(() -> {
            activity.hintText.setText(text);
            activity.overlay.highlighted = false;
            activity.overlay.invalidate();
        });
    }

    public static void showInstruction(KycSelfieActivity activity, String text) {
        // Changes only the instruction line; the hint and the oval colour stay as they are.
        activity.runOnUiThread(() -> activity.instructionText.setText(text));
    }
}
