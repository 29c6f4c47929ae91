/** Stand-in for a surface output whose close future completes through {@code c0}. */
package I;

public final class s_2 {
    public Q.i_2 c0;
}
