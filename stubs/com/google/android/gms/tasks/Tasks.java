/** Stand-in for the task helpers: finished tasks, a callable run into a task, and a wait for a task's outcome. */
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Builds finished tasks, runs a callable on an executor into a task, and waits for a TaskImpl.
 * This await does not refuse the main thread, whereas Play services throws IllegalStateException
 * there.
 */
public final class Tasks {
    public static TaskImpl forException(Exception failure) {
        TaskImpl task = new TaskImpl();
        task.setException(failure);
        return task;
    }

    public static TaskImpl forResult(Object value) {
        TaskImpl task = new TaskImpl();
        task.setResult(value);
        return task;
    }

    public static Task call(Executor executor, Callable callable) {
        TaskImpl task = new TaskImpl();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }

    public static Object await(Task task, long timeout, TimeUnit unit)
            throws ExecutionException, InterruptedException, TimeoutException {
        TaskImpl t = (TaskImpl) task;
        long end = System.nanoTime() + unit.toNanos(timeout);
        synchronized (t.lock) {
            while (!t.complete) {
                long left = end - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException("Timed out waiting for Task");
                }
                TimeUnit.NANOSECONDS.timedWait(t.lock, left);
            }
            if (t.canceled) {
                throw new CancellationException("Task is already canceled");
            }
            if (t.exception != null) {
                throw new ExecutionException(t.exception);
            }
            return t.result;
        }
    }
}
