/** Stand-in for audio attributes. */
package androidx.media3.common;

public final class AudioAttributes {
}
