/** Stand-in for the image analysis defaults' static value. */
package y;

public final class B_2 {
}
