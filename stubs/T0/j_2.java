/** Stand-in for the track selection parameters. */
package T0;

public final class j_2 {
}
