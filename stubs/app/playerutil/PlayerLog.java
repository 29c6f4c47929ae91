/** Stand-in for the media library's log wrapper. */
package app.playerutil;

import android.util.Log;

public final class PlayerLog {
    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
