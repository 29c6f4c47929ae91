/** Stand-in for Play services availability: a(context) the installed Play services version, 0 when absent. */
package r2;

import android.content.Context;
import android.content.pm.PackageManager;

public final class e_2 {
    public static final e_2 b = new e_2();

    public static int a(Context context) {
        try {
            return (int) context.getPackageManager().getPackageInfo("com.google.android.gms", 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
