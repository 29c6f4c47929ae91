/** Stand-in for the player's checked playback exception. */
package app.playback;

public class PlaybackError extends Exception {
    public PlaybackError(String message) {
        super(message);
    }
}
