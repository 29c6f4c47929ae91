/** Stand-in for the track selector; {@code i} its static format ordering. */
package T0;

public final class q_2 {
    public static final Y2.s0_2 i = new Y2.s0_2();
}
