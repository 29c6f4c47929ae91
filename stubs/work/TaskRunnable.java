/** Stand-in for the topic queue's save task: kind 5 writes the queue to its preferences key. */
package work;

import android.content.SharedPreferences;
import app.messaging.queue.TopicOperationQueue;
import java.util.ArrayDeque;

public final class TaskRunnable implements Runnable {
    private final int kind;
    private final TopicOperationQueue queue;

    public TaskRunnable(int kind, Object queue) {
        this.kind = kind;
        this.queue = (TopicOperationQueue) queue;
    }

    @Override
    public void run() {
        if (kind != 5) throw new IllegalStateException("kind " + kind);
        ArrayDeque<?> items = (ArrayDeque<?>) queue.queue;
        StringBuilder saved = new StringBuilder();
        synchronized (items) {
            // Each item is followed by the separator, so even a single item reloads.
            for (Object item : items) saved.append(item).append(queue.separator);
            ((SharedPreferences) queue.store).edit().putString((String) queue.queueKey, saved.toString()).commit();
        }
    }
}
