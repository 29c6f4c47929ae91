/** Stand-in for an encoded subtitle sample: time {@code a}, bytes {@code b}. */
package t1;

public final class g_2 {
    public final long a;
    public final byte[] b;

    public g_2(long timeUs, byte[] data) {
        this.a = timeUs;
        this.b = data;
    }
}
