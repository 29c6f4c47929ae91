/** Stand-in for Kotlin's Pair: first {@code a}, second {@code b}. */
package c5;

public final class d_2 {
    public final Object a;
    public final Object b;

    public d_2(Object first, Object second) {
        this.a = first;
        this.b = second;
    }
}
