/** Stand-in for a player-message target. */
package app.playback;

public interface MessageTarget {
    void handleMessage(int type, Object payload) throws PlaybackError;
}
