/** Stand-in for the camera library's debug logger. */
package logging;

import android.util.Log;

public final class DebugLog {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
