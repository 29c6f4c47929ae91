/** Stand-in for the HLS playlist tracker: one bundle per playlist URL. */
package app.playlists;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public final class PlaylistTracker {
    public final Map<Uri, PlaylistBundle> bundles = new HashMap<>();
}
