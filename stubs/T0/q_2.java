/** Stand-in for the track selector; {@code i} its static format ordering. */
package T0;

public final class q_2 {
    public static final com.google.common.collect.Ordering i = com.google.common.collect.Ordering.natural();
}
