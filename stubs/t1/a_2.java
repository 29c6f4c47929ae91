/** Stand-in for the media buffer base: flags (4 end of stream); e(flag) adds, g(flag) tests, i() clears. Also (same short name) cues with timing: cues {@code a}, start {@code b}, duration {@code c} in microseconds. */
package t1;

public class a_2 {
    private int flags;
    public final collect.ItemList a;
    public final long b;
    public final long c;

    protected a_2() {
        this(null, 0L, 0L);
    }

    public a_2(collect.ItemList cues, long startTimeUs, long durationUs) {
        this.a = cues;
        this.b = startTimeUs;
        this.c = durationUs;
    }

    public final void e(int flag) {
        flags |= flag;
    }

    public final boolean g(int flag) {
        return (flags & flag) == flag;
    }

    public void i() {
        flags = 0;
    }
}
