/** Stand-in for the video renderer's event listener. */
package app.video;

public interface VideoListener {
}
