/** Stand-in for a video size in pixels; the player listener receives it as {@code VideoSize}. */
package app.media;

import androidx.media3.common.VideoSize;

public final class VideoDimensions extends VideoSize {
    public final int width;
    public final int height;

    public VideoDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
