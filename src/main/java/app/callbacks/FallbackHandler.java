/*
 * Operation controller whose constructor passes null to its parent constructor.
 */
package app.callbacks;

public final class FallbackHandler extends OperationController {
    protected FallbackHandler() {
        super(null);
    }
}
