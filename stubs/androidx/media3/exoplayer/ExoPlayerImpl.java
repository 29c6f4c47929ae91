package androidx.media3.exoplayer;

import androidx.media3.common.MediaMetadata;

/** Stand-in for the media player: a plain player object the host registers under an id. */
public class ExoPlayerImpl {
    public static int g0;
    public MediaMetadata mediaMetadata;
}
