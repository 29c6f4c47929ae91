package io.flutter.plugins.videoplayer;

/** Stand-in for the video-player plugin's message codec. */
public final class VideoPlayerMessageCodec extends io.flutter.plugin.common.StandardMessageCodec {
    public static final VideoPlayerMessageCodec INSTANCE = new VideoPlayerMessageCodec();
}
