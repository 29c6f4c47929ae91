package X4;

/** Stand-in for the video-player plugin's registered player entry: the player {@code f}. */
public final class m_2 {
    public final A0.K_2 f;

    public m_2(A0.K_2 player) {
        this.f = player;
    }
}
