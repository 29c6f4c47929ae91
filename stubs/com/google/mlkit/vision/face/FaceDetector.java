/** Stand-in for ML Kit's face detector: a frame's faces are those the host-set {@code scene} gives for a frame with the same pixels. */
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.util.Pair;
import com.google.android.gms.tasks.TaskImpl;
import com.google.mlkit.vision.common.InputImage;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FaceDetector implements AutoCloseable {
    public static final List<Pair<Bitmap, List<Face>>> scene = new CopyOnWriteArrayList<>();
    public boolean closed;

    public TaskImpl process(InputImage image) {
        TaskImpl task = new TaskImpl();
        if (closed) {
            task.setException(new IllegalStateException("Detector closed"));
            return task;
        }
        for (Pair<Bitmap, List<Face>> frame : scene) {
            if (frame.first.sameAs(image.bitmap)) {
                task.setResult(frame.second);
                return task;
            }
        }
        task.setResult(Collections.emptyList());
        return task;
    }

    @Override
    public void close() {
        closed = true;
    }
}
