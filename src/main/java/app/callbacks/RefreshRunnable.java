/*
 * Runnable that, only when the owner already has animation info, calls ensureAnimationInfo and
 * discards the result.
 */
package app.callbacks;

public final class RefreshRunnable implements Runnable {
    public final RefreshOwner owner;

    public RefreshRunnable(RefreshOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        RefreshOwner fragment = owner;
        if (fragment.animationInfo != null) {
            fragment.ensureAnimationInfo().getClass();
        }
    }
}
