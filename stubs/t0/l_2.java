/** Stand-in for the playback device info. */
package t0;

public final class l_2 {
}
