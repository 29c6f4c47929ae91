/** Stand-in for an ML Kit log event payload: details {@code a}. */
package L2;

public final class O5 {
    public final M3.z_2 a;

    public O5(M3.z_2 details) {
        this.a = details;
    }
}
