/** Stand-in for a lazy set: providers wait until the values exist. */
package app.components;

import java.util.HashSet;
import java.util.Set;

public final class DeferredSet {
    public final Set<Object> pendingProviders = new HashSet<>();
    public Set<Object> values;
}
