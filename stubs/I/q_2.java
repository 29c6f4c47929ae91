/** Stand-in for a settable future, completed through completer {@code p}. */
package I;

public final class q_2 {
    public Q.i_2 p;
}
