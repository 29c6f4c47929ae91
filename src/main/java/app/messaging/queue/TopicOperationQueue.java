/*
 * Holds six untyped fields whose meaning depends on the constructor used, and each method casts
 * them to the types its own constructor stored, so methods only work on instances built the
 * matching way. The SharedPreferences/Executor form is a string operation queue: loadQueue
 * rebuilds it from separator-joined saved text, enqueue and dequeue change it under the deque's
 * lock and submit a work task when not running, and peekNext reads the head. Other forms forward
 * connection outcomes to an ApiManager, look up registration lists in a concurrent map, reset
 * exposure state while cancelling a pending completer, or publish preview stream state.
 */
package app.messaging.queue;

import androidx.concurrent.futures.Completer;

import logging.DebugLog;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Executor;

public final class TopicOperationQueue implements api.OutcomeListener {
    public final Object queueKey;
    /**
     * Set to the ApiManager, entry annotations, initial default state, the operation deque or a
     * capture listener, depending on the constructor; the deque itself also serves as the queue's
     * lock.
     */
    public Object queue;
    public final Object store;
    public Object separator;
    /**
     * In the queue form, true stops enqueue and dequeue from submitting another work task; in the
     * camera form, setRunning(false) triggers the reset.
     */
    public boolean running;
    public Object executor;

    public TopicOperationQueue(service.ApiManager manager, api.ApiClient client, service.ApiKey apiKey) {
        this.queue = manager;
        this.executor = null;
        this.separator = null;
        this.running = false;
        this.store = client;
        this.queueKey = apiKey;
    }

    public TopicOperationQueue(ConcurrentMap concurrentMap, List list, crypto.KeyEntry keyEntry, annotations.EntryAnnotations entryAnnotations, Class clazz) {
        this.store = concurrentMap;
        this.queueKey = list;
        this.executor = keyEntry;
        this.separator = clazz;
        this.queue = entryAnnotations;
        this.running = false;
    }

    public TopicOperationQueue(Context context, config.Configuration configuration) {
        this.store = context.getApplicationContext();
        this.queueKey = configuration;
        this.queue = defaults.DefaultState.INITIAL;
    }

    public TopicOperationQueue(SharedPreferences preferences, Executor executor) {
        this.queue = new ArrayDeque<>();
        this.running = false;
        this.store = preferences;
        this.queueKey = "topic_operation_queue";
        this.separator = ",";
        this.executor = executor;
    }

    public TopicOperationQueue(core.CameraInfoProvider cameraInfo, androidx.lifecycle.MutableLiveData liveState, view.PreviewRenderer renderer) {
        this.running = false;
        this.store = cameraInfo;
        this.queueKey = liveState;
        this.separator = renderer;
        // The initial stream state is read under the instance lock, the same lock
        // updatePreviewState uses to compare and replace it.
        synchronized (this) {
            this.executor = ((view.PreviewStreamState) liveState.getValue());
            return;
        }
    }

    public TopicOperationQueue(CameraController controller, compat.CharacteristicsCompat characteristics, executors.SerialExecutor serialExecutor) {
        this.running = false;
        this.store = controller;
        this.queueKey = new ExposureState(characteristics);
        this.executor = serialExecutor;
    }

    @Override
    public final void onOutcome(results.ConnectionOutcome outcome) {
        service.ApiManager manager = (service.ApiManager) this.queue;
        // The outcome is posted to the manager's handler rather than handled on the caller's
        // thread.
        manager.handler.post(new dispatch.DispatchRunnable(7, this, outcome));
    }

    public static TopicOperationQueue loadQueue(SharedPreferences sharedPreferences, Executor executor) {
        TopicOperationQueue topicOperationQueue = new TopicOperationQueue(sharedPreferences, executor);
        synchronized ((ArrayDeque) topicOperationQueue.queue) {
            ((ArrayDeque) topicOperationQueue.queue).clear();
            String savedQueue = ((SharedPreferences) topicOperationQueue.store).getString((String) topicOperationQueue.queueKey, "");
            // Saved text without the separator is ignored, so a lone item "a" loads nothing;
            // "a,b," splits with limit -1 into "a", "b" and "", and the empty entry is skipped
            // below.
            if (!TextUtils.isEmpty(savedQueue) && savedQueue.contains((CharSequence) topicOperationQueue.separator)) {
                String[] items = savedQueue.split((String) topicOperationQueue.separator, -1);
                if (items.length == 0) {
                    Log.e((String) "FirebaseMessaging", (String) "Corrupted queue. Please check the queue contents and item separator provided");
                }
                String[] entries = items;
                int count = entries.length;
                for (int index = 0; index < count; ++index) {
                    String item = entries[index];
                    if (TextUtils.isEmpty((CharSequence) item)) continue;
                    ((ArrayDeque) topicOperationQueue.queue).add(item);
                }
            }
            return topicOperationQueue;
        }
    }

    public final boolean enqueue(String operation) {
        boolean added;
        // Empty operations and ones containing the separator are rejected with false, because
        // loadQueue splits saved text on that separator.
        if (!TextUtils.isEmpty((CharSequence) operation) && !operation.contains((CharSequence) this.separator)) {
            Object lock = this.queue;
            synchronized (lock) {
                added = ((ArrayDeque) this.queue).add(operation);
                // A kind-5 work task is submitted only when the add succeeded and the queue is not
                // running; this method does not set running itself.
                if (added && !this.running) {
                    ((Executor) this.executor).execute(new work.TaskRunnable(5, this));
                }
                return added;
            }
        }
        return false;
    }

    public final List getRegistrations(byte[] identifier) {
        List entries = (List) ((ConcurrentMap) this.store).get(new crypto.BytesKey(identifier));
        if (entries == null) {
            // A missing identifier yields an immutable empty list instead of null.
            entries = Collections.emptyList();
        }
        return entries;
    }

    public final String peekNext() {
        Object lock = this.queue;
        synchronized (lock) {
            // Returns null when the deque is empty; the head is not removed.
            return (String) ((ArrayDeque) this.queue).peek();
        }
    }

    public final boolean dequeue(String operation) {
        Object lock = this.queue;
        synchronized (lock) {
            // Removes only the first matching entry, so duplicate operations stay queued.
            boolean removed = ((ArrayDeque) this.queue).remove((Object) operation);
            if (removed && !this.running) {
                ((Executor) this.executor).execute(new work.TaskRunnable(5, this));
            }
            return removed;
        }
    }

    public final void setRunning(boolean active) {
        // Repeating the current state does nothing.
        if (active == this.running) return;
        this.running = active;
        // Turning on only sets the flag; turning off resets the exposure index to 0, fails any
        // pending completer and detaches the capture listener.
        if (active) return;
        ExposureState exposureState = (ExposureState) this.queueKey;
        synchronized (exposureState.lock) {
            exposureState.exposureIndex = 0;
        }
        Completer completer = (Completer) this.separator;
        if (completer != null) {
            completer.setException(new core.CancelledOperationException("Cancelled by another setExposureCompensationIndex()"));
            // Cleared so the same completer is not failed twice.
            this.separator = null;
        }
        CaptureListener listener = (CaptureListener) this.queue;
        if (listener != null) {
            ((Set) ((CameraController) this.store).captureCallbacks.listeners).remove(listener);
            this.queue = null;
        }
    }

    public final void updatePreviewState(view.PreviewStreamState state) {
        synchronized (this) {
            // Compare and replace happen under the lock, so only a real change is logged and
            // posted; posting runs outside the lock.
            if (((view.PreviewStreamState) this.executor).equals((Object) state)) {
                return;
            }
            this.executor = state;
        }
        DebugLog.log("StreamStateObserver", "Update Preview stream state to " + state);
        ((androidx.lifecycle.MutableLiveData) this.queueKey).postValue(state);
    }

    public final void deliverOutcome(results.ConnectionOutcome outcome) {
        service.ApiManager manager = (service.ApiManager) this.queue;
        service.ClientConnection connection = (service.ClientConnection) manager.clients.get((service.ApiKey) this.queueKey);
        // Outcomes for a key with no registered connection are dropped.
        if (connection != null) {
            connection.handleOutcome(outcome);
        }
    }
}
