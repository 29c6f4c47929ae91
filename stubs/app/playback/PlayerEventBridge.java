/** Stand-in for the player's component listener: relays renderer events to the player. */
package app.playback;

public final class PlayerEventBridge implements app.video.VideoListener {
    public final PlayerImpl player;

    public PlayerEventBridge(PlayerImpl player) {
        this.player = player;
    }
}
