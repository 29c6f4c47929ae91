/** Stand-in for the video size the player listener gets (app.media.VideoDimensions is one). */
package t0;

public class h0_2 {
}
