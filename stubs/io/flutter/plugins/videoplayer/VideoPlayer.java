package io.flutter.plugins.videoplayer;

import androidx.media3.exoplayer.ExoPlayerImpl;

/** Stand-in for the video-player plugin's registered player entry: its player. */
public final class VideoPlayer {
    public final ExoPlayerImpl exoPlayer;

    public VideoPlayer(ExoPlayerImpl player) {
        this.exoPlayer = player;
    }
}
