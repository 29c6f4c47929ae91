/** Stand-in for a module loader's version lookup: the remote version of a module, 0 when none. */
package loader;

import android.content.Context;

public interface VersionSource {
    int getRemoteVersion(Context context, String moduleName, boolean forceStaging);
}
