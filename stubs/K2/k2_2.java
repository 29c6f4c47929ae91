/** Stand-in for a camera control whose resolver is left unfinished. */
package K2;

public final class k2_2 {
}
