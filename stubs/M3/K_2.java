/** Stand-in for a bound service request: task {@code b} finished when the work is done. */
package M3;

public final class K_2 {
    public final V2.r_2 b = new V2.r_2();
}
