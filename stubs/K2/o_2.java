/** Stand-in for the map helper: c(n) the hash map capacity that holds n entries without growing. */
package K2;

public final class o_2 {
    public static int c(int expectedSize) {
        return expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1.0f);
    }
}
