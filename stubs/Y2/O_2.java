/** Stand-in for the immutable list's statics: p() a new builder. */
package Y2;

public final class O_2 {
    public static L_2 p() {
        return new L_2();
    }
}
