/** Stand-in for the task helpers: run a callable on an executor into a task, or give a finished task. */
package tasks;

import async.PendingTask;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskHelper {
    public static PendingTask callAsync(Executor executor, Callable callable) {
        PendingTask task = new PendingTask();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }

    public static PendingTask completed(Object result) {
        PendingTask task = new PendingTask();
        task.setResult(result);
        return task;
    }
}
