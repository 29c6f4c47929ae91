/** Stand-in for the location-settings result: states {@code T}, null when unknown. */
package O2;

public final class f_2 {
    public final g_2 T;

    public f_2(g_2 states) {
        T = states;
    }
}
