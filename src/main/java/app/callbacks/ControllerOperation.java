package app.callbacks;

import android.view.View;

/** A pending change of a fragment view: its final visibility, or {@link #REMOVED}. */
public final class ControllerOperation {
    public static final int REMOVED = -1;
    public final View view;
    public final int finalState;

    public ControllerOperation(View view, int finalState) {
        this.view = view;
        this.finalState = finalState;
    }
}
