/** Stand-in for AndroidX ContextCompat: the permission check. */
package T;

import android.content.Context;

public final class g_2 {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
