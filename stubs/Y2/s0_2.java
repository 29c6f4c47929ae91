/** Stand-in for an ordering. */
package Y2;

public final class s0_2 {
}
