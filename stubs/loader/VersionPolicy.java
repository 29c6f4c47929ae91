/** Stand-in for a module loader's policy that chooses which version of a module to load. */
package loader;

import android.content.Context;
import selection.ModuleSelection;

public interface VersionPolicy {
    ModuleSelection selectModule(Context context, String moduleName, VersionSource versionSource);
}
