/** Stand-in for a track group: its track count and formats. */
package androidx.media3.common;

public final class TrackGroup {
    public final int length;
    public final Format[] formats;

    public TrackGroup(Format... formats) {
        this.length = formats.length;
        this.formats = formats;
    }
}
