/** Stand-in for a group of subtitle cues. */
package androidx.media3.common.text;

public final class CueGroup {
}
