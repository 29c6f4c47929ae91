package T;

import android.content.Context;

/** Stand-in for AndroidX ContextCompat: the permission check. */
public final class g_2 {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
