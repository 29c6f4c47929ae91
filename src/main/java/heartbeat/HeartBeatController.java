package heartbeat;

import app.StorageProvider;

import async.PendingTask;

import compat.UserStateCompat;

import android.content.Context;
import android.os.Build;

import inject.InstanceProvider;

import java.util.Set;
import java.util.concurrent.Executor;

import tasks.TaskHelper;

public final class HeartBeatController implements HeartBeatInfoSource, HeartBeatRegistrar {
    public final Executor executor;
    public final Context context;
    public final Set userAgents;
    public final InstanceProvider storage;
    public final InstanceProvider agentProvider;

    public HeartBeatController(Context context, String applicationId, Set userAgents, InstanceProvider agentProvider, Executor executor) {
        InstanceProvider storage = new StorageProvider(context, applicationId);
        this.storage = storage;
        this.userAgents = userAgents;
        this.executor = executor;
        this.agentProvider = agentProvider;
        this.context = context;
    }

    /**
     * Returns 3 only when the global heartbeat is due, and marks it as sent at the same time. A
     * later call in the same period gets 1. Being synchronized stops two callers from both seeing
     * it due.
     */
    public final synchronized int checkStatus() {
        long currentTimeMillis;
        HeartBeatStorage storer;
        currentTimeMillis = System.currentTimeMillis();
        storer = (HeartBeatStorage) this.storage.get();
        if (storer.isGlobalHeartBeatDue(currentTimeMillis)) {
            storer.updateGlobalHeartBeat();
            return 3;
        }
        return 1;
    }

    public final PendingTask getStoredHeartBeats() {
        // Before API 24 storage is treated as always readable. While the user is locked, an empty
        // string is returned without touching storage.
        if ((Build.VERSION.SDK_INT >= 24 ? UserStateCompat.isUserUnlocked(context) : true)) {
            HeartBeatTask task = new HeartBeatTask(this, 1);
            return TaskHelper.callAsync(executor, task);
        } else {
            return TaskHelper.completed("");
        }
    }

    public final void flushHeartBeats() {
        // Nothing is recorded when no CompatHelper components are registered. The completed task
        // is discarded either way.
        if (userAgents.size() <= 0) {
            TaskHelper.completed(null);
            return;
        }
        if (!(Build.VERSION.SDK_INT >= 24 ? UserStateCompat.isUserUnlocked(context) : true)) {
            TaskHelper.completed(null);
            return;
        }
        HeartBeatTask task = new HeartBeatTask(this, 0);
        TaskHelper.callAsync(executor, task);
    }
}
