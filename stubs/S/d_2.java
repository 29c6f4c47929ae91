/** Stand-in for AndroidX ActivityCompat: the permission request. */
package S;

import android.app.Activity;

public final class d_2 {
    public static void e(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
