/** Stand-in for the DRM session manager: acquires one session per protected format. */
package app.drm;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.media.MediaFormat;

public final class DrmManager {
    public final List<SessionReference> preacquiredReferences = new ArrayList<>();
    public final List<Object> sessions = new ArrayList<>();
    public int prepareCount;
    public Looper playbackLooper;

    /** Clear content needs no session (null); a protected one gets a new session. */
    public Object acquireSession(Looper looper, Object eventDispatcher, MediaFormat format, boolean placeholder) {
        if (format.drmScheme == null) {
            return null;
        }
        Object session = new Object[] {format.drmScheme, looper};
        sessions.add(session);
        return session;
    }
}
