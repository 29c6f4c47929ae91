/** Stand-in for the capture pipeline's set of converged 3A states. */
package app.camera;

import java.util.Set;

public final class ConvergedStates {
    public static final Set<Object> STATES = Set.of();
}
