/** Stand-in for media metadata. */
package androidx.media3.common;

public final class MediaMetadata {
}
