package heartbeat;

import com.google.android.gms.tasks.Task;

/** Records heartbeats and hands them out as an encoded payload. */
public interface HeartBeatRegistrar {
    void flushHeartBeats();

    Task getStoredHeartBeats();
}
