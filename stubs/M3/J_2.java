/** Stand-in for the messaging service holder; {@code c} its start count. */
package M3;

public final class J_2 {
    public static int c;
}
