/** Stand-in for a video size in pixels; the player listener receives it as {@code t0.h0_2}. */
package app.media;

public final class VideoDimensions extends t0.h0_2 {
    public final int width;
    public final int height;

    public VideoDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
