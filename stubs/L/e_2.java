/** Stand-in for a camera class whose static instance {@code f} is read before closing. */
package L;

public final class e_2 {
    public static final e_2 f = new e_2();
}
