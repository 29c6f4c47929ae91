/** Stand-in for the capture pipeline's set of converged 3A states. */
package s;

import java.util.Set;

public final class L_2 {
    public static final Set<Object> a = Set.of();
}
