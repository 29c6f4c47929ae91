package app.callbacks;

import android.view.ViewGroup;

/** Applies container changes of fragment operations to their views. */
public class OperationController {
    public OperationController(ViewGroup container) {
    }

    /** A removed view leaves its parent; otherwise it takes the final visibility. */
    public void applyOperation(ControllerOperation operation) {
        if (operation.finalState == ControllerOperation.REMOVED) {
            ViewGroup parent = (ViewGroup) operation.view.getParent();
            if (parent != null) {
                parent.removeView(operation.view);
            }
        } else {
            operation.view.setVisibility(operation.finalState);
        }
    }
}
