/** Stand-in for the location-settings response: states holder {@code a}. */
package O2;

public final class e_2 {
    public final f_2 a;

    public e_2(f_2 a) {
        this.a = a;
    }
}
