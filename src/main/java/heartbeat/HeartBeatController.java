/*
 * Schedules recording and collecting of heartbeats, each tied to a user agent and times.
 * flushHeartBeats queues a store task and getStoredHeartBeats queues a read-and-clear task on the
 * given executor, and both skip storage while the device user is locked. checkStatus and the tasks
 * reach storage through the same provider and hold the controller's lock while they do.
 */
package heartbeat;

import app.StorageProvider;

import compat.UserStateCompat;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import inject.InstanceProvider;

import java.util.Set;
import java.util.concurrent.Executor;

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

    public final synchronized int checkStatus() {
        long currentTimeMillis;
        HeartBeatStorage storer;
        currentTimeMillis = System.currentTimeMillis();
        storer = (HeartBeatStorage) this.storage.get();
        // Returns 3 and marks the global heartbeat as sent when one is due, otherwise 1.
        if (storer.isGlobalHeartBeatDue(currentTimeMillis)) {
            storer.updateGlobalHeartBeat();
            return 3;
        }
        return 1;
    }

    public final Task getStoredHeartBeats() {
        // Before API 24 there is no locked-user state to check; while locked, storage is never
        // read and an empty string is returned.
        if ((Build.VERSION.SDK_INT >= 24 ? UserStateCompat.isUserUnlocked(context) : true)) {
            HeartBeatTask task = new HeartBeatTask(this, 1);
            return Tasks.call(executor, task);
        } else {
            return Tasks.forResult("");
        }
    }

    public final void flushHeartBeats() {
        // With no user agents registered, nothing is stored; the completed task made here is
        // discarded.
        if (userAgents.size() <= 0) {
            Tasks.forResult(null);
            return;
        }
        if (!(Build.VERSION.SDK_INT >= 24 ? UserStateCompat.isUserUnlocked(context) : true)) {
            Tasks.forResult(null);
            return;
        }
        HeartBeatTask task = new HeartBeatTask(this, 0);
        Tasks.call(executor, task);
    }
}
