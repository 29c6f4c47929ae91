package app.callbacks;

/** A fragment's animation state: created on demand by {@link #ensureAnimationInfo()}. */
public class RefreshOwner {
    public Object animationInfo;

    public Object ensureAnimationInfo() {
        if (animationInfo == null) {
            animationInfo = new Object();
        }
        return animationInfo;
    }
}
