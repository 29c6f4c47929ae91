/** Stand-in for the subtitle parser's cues with timing: cues {@code a}, start {@code b}, duration {@code c} in microseconds. */
package t1;

public final class a_2 {
    public final com.google.common.collect.ImmutableList a;
    public final long b;
    public final long c;

    public a_2(com.google.common.collect.ImmutableList cues, long startTimeUs, long durationUs) {
        this.a = cues;
        this.b = startTimeUs;
        this.c = durationUs;
    }
}
