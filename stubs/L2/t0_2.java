/** Stand-in for the pending-intent helpers: {@code a} an empty clip; a(flags, flag) whether flag is set in flags. */
package L2;

import android.content.ClipData;

public final class t0_2 {
    public static final ClipData a = new ClipData("", new String[0], new ClipData.Item(""));

    public static boolean a(int flags, int flag) {
        return (flags & flag) == flag;
    }
}
