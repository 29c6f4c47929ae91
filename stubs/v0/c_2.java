/** Stand-in for a group of subtitle cues. */
package v0;

public final class c_2 {
}
