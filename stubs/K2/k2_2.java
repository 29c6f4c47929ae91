/** Stand-in for a camera control whose resolver the first commit leaves unfinished. */
package K2;

public final class k2_2 {
}
