package heartbeat;

import java.util.List;

/** The heartbeat days (yyyy-MM-dd, UTC) stored for one user agent. */
public final class HeartBeatEntry {
    public final String agent;
    public final List<String> dates;

    public HeartBeatEntry(String agent, List<String> dates) {
        this.agent = agent;
        this.dates = dates;
    }
}
