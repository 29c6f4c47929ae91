/** Stand-in for the Play services task that is completed from outside: its outcome is kept under {@code lock}. */
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * Keeps the outcome under lock and runs queued listener actions after completing. A second
 * setResult or setException is ignored here, whereas Play services throws IllegalStateException.
 */
public class TaskImpl extends Task {
    public final Object lock = new Object();
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    public final void setResult(Object result) {
        finish(result, null);
    }

    public final void setException(Exception failure) {
        finish(null, failure);
    }

    /** Completes with a value unless already complete; true when this call completed it. */
    public final boolean trySetResult(Object result) {
        return finish(result, null);
    }

    private boolean finish(Object result, Exception failure) {
        List<Runnable> run;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            this.result = result;
            exception = failure;
            complete = true;
            lock.notifyAll();
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        run.forEach(Runnable::run);
        return true;
    }

    private void whenComplete(Runnable action) {
        synchronized (lock) {
            if (!complete) {
                waiting.add(action);
                return;
            }
        }
        action.run();
    }

    @Override
    public final Task addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        whenComplete(() -> {
            if (isSuccessful()) {
                executor.execute(() -> listener.onSuccess(result));
            }
        });
        return this;
    }

    @Override
    public final Task addOnFailureListener(OnFailureListener listener) {
        whenComplete(() -> {
            Exception failure = getException();
            if (failure != null) {
                TaskExecutors.MAIN_THREAD.execute(() -> listener.onFailure(failure));
            }
        });
        return this;
    }

    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /** The result; throws while incomplete, when canceled, or (wrapped) when failed. */
    @Override
    public final Object getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }
}
