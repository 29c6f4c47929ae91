/** Stand-in for the image analysis use case; {@code r} its static defaults. */
package y;

public final class D_2 {
    public static final B_2 r = new B_2();
}
