/** Stand-in for the event store config: {@code d} age in ms after which events are cleaned up. */
package l2;

public final class a_2 {
    public final long d;

    public a_2(long cleanUpAgeMs) {
        d = cleanUpAgeMs;
    }
}
