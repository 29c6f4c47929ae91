/** Stand-in for audio attributes. */
package t0;

public final class e_2 {
}
