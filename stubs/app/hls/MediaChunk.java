/** Stand-in for an HLS media chunk: the URL of its playlist. */
package app.hls;

import android.net.Uri;

public final class MediaChunk {
    public final Uri playlistUrl;

    public MediaChunk(Uri playlistUrl) {
        this.playlistUrl = playlistUrl;
    }
}
