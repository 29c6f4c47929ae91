/** Stand-in for the camera logger: a() debug, b() warning. */
package K2;

import android.util.Log;

public final class m2_2 {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    public static void b(String tag, String message) {
        Log.w(tag, message);
    }
}
