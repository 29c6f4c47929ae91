/** Stand-in for a wait for the repeating request to start, completed through {@code d}. */
package w;

public final class f_2 {
    public Q.i_2 d;
}
