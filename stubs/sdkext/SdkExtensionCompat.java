/** Stand-in for the SDK-extension compat helper: the R extension version, 0 before API 30. */
package sdkext;

import android.os.Build;
import android.os.ext.SdkExtensions;

public final class SdkExtensionCompat {
    public static int getExtensionVersion() {
        return Build.VERSION.SDK_INT >= 30 ? SdkExtensions.getExtensionVersion(30) : 0;
    }
}
