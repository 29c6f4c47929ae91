/** Stand-in for the player's internal listener; its player. */
package androidx.media3.exoplayer;

public final class PlayerComponentListener {
    public final ExoPlayerImpl player;

    public PlayerComponentListener(ExoPlayerImpl player) {
        this.player = player;
    }
}
