package X4;

/** Stand-in for the video-player plugin's view creation parameters: the player id {@code a}. */
public final class g_2 {
    public final Long a;

    public g_2(Long playerId) {
        this.a = playerId;
    }
}
