/** Stand-in for the user-manager compat helper: whether the user's credential storage is unlocked. */
package compat;

import android.content.Context;
import android.os.UserManager;

public final class UserStateCompat {
    public static boolean isUserUnlocked(Context context) {
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }
}
