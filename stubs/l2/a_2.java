/** Stand-in for the event store config: {@code d} age in ms after which events are cleaned up, and how long a locked database is waited for. */
package l2;

public final class a_2 {
    public final long d;
    public final long lockTimeoutMs;

    public a_2(long cleanUpAgeMs, long lockTimeoutMs) {
        d = cleanUpAgeMs;
        this.lockTimeoutMs = lockTimeoutMs;
    }
}
