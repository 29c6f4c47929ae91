package heartbeat;

import async.PendingTask;

/** Records heartbeats and hands them out as an encoded payload. */
public interface HeartBeatRegistrar {
    void flushHeartBeats();

    PendingTask getStoredHeartBeats();
}
