package io.flutter.plugins.videoplayer;

/** Stand-in for the video-player plugin's view creation parameters: the player id. */
public final class PlatformVideoViewCreationParams {
    public final Long playerId;

    public PlatformVideoViewCreationParams(Long playerId) {
        this.playerId = playerId;
    }
}
