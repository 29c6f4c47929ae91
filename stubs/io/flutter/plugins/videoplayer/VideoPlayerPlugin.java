/** Stand-in for the video-player plugin: its players by id. */
package io.flutter.plugins.videoplayer;

import android.util.LongSparseArray;

public final class VideoPlayerPlugin {
    public final LongSparseArray<VideoPlayer> videoPlayers = new LongSparseArray<>();
}
