/** Stand-in for a pre-acquired DRM session reference. */
package app.drm;

public final class SessionReference {
    public final DrmManager manager;
    public final Object eventDispatcher;
    public boolean released;
    public Object session;

    public SessionReference(DrmManager manager, Object eventDispatcher) {
        this.manager = manager;
        this.eventDispatcher = eventDispatcher;
    }
}
