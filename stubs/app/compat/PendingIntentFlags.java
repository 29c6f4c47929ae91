/** Stand-in for the pending-intent helpers: EMPTY_CLIP an empty clip; isSet(flags, flag) whether flag is set in flags. */
package app.compat;

import android.content.ClipData;

public final class PendingIntentFlags {
    public static final ClipData EMPTY_CLIP = new ClipData("", new String[0], new ClipData.Item(""));

    public static boolean isSet(int flags, int flag) {
        return (flags & flag) == flag;
    }
}
