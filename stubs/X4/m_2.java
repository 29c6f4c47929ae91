package X4;

import androidx.media3.exoplayer.ExoPlayerImpl;

/** Stand-in for the video-player plugin's registered player entry: the player {@code f}. */
public final class m_2 {
    public final ExoPlayerImpl f;

    public m_2(ExoPlayerImpl player) {
        this.f = player;
    }
}
