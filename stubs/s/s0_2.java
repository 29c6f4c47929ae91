/** Stand-in for a camera class whose static {@code a} is read before a body that is left unfinished. */
package s;

public final class s0_2 {
    public static int a;
}
