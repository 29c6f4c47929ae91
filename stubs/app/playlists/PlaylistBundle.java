/** Stand-in for an HLS media playlist bundle: loads now, or defers until the next load is due. */
package app.playlists;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.DispatchRunnable;

public final class PlaylistBundle {
    public final Uri url;
    public final List<Uri> loads = new ArrayList<>();
    public boolean loadPending;
    public long earliestNextLoadTimeMs;

    public PlaylistBundle(Uri url) {
        this.url = url;
    }

    public void loadPlaylist(boolean allowDeferring) {
        long now = SystemClock.elapsedRealtime();
        if (allowDeferring && now < earliestNextLoadTimeMs) {
            loadPending = true;
            new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(10, this, url), earliestNextLoadTimeMs - now);
        } else {
            loadPlaylistImmediately(url);
        }
    }

    /**
     * Only records the URI; unlike the media library's playlist tracker, no playlist load is
     * started.
     */
    public void loadPlaylistImmediately(Uri uri) {
        loads.add(uri);
    }
}
