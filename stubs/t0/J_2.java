/** Stand-in for playback parameters. */
package t0;

public final class J_2 {
}
