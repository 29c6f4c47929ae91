package heartbeat;

/** Tells whether the global heartbeat is due (3) or not (1). */
public interface HeartBeatInfoSource {
    int checkStatus();
}
