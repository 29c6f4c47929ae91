/** Stand-in for a track group: {@code a} tracks, formats {@code b}. */
package t0;

public final class Z_2 {
    public final int a;
    public final q_2[] b;

    public Z_2(q_2... formats) {
        this.a = formats.length;
        this.b = formats;
    }
}
