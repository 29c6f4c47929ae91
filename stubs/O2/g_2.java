/** Stand-in for the location-settings states: {@code S} GPS usable, {@code T} network location usable. */
package O2;

public final class g_2 {
    public final boolean S;
    public final boolean T;

    public g_2(boolean gps, boolean network) {
        S = gps;
        T = network;
    }
}
