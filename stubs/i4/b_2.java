/** Stand-in for ML Kit's face detector: a frame's faces are those the host-set {@code scene} gives for a frame with the same pixels. */
package i4;

import android.graphics.Bitmap;
import android.util.Pair;
import com.google.android.gms.tasks.TaskImpl;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class b_2 implements AutoCloseable {
    public static final List<Pair<Bitmap, List<a_2>>> scene = new CopyOnWriteArrayList<>();
    public boolean closed;

    public TaskImpl b(e4.a_2 image) {
        TaskImpl task = new TaskImpl();
        if (closed) {
            task.setException(new IllegalStateException("Detector closed"));
            return task;
        }
        for (Pair<Bitmap, List<a_2>> frame : scene) {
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
