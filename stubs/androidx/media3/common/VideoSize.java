/** Stand-in for the video size the player listener gets (app.media.VideoDimensions is one). */
package androidx.media3.common;

public class VideoSize {
}
