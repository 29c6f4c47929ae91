/** Stand-in for the codec utilities: {@code a} the profile pattern; b(format) the codec MIME type a format may also play on, or null. */
package J0;

import java.util.regex.Pattern;

public final class z_2 {
    public static final Pattern a = Pattern.compile("^\\D?(\\d+)$");

    public static String b(t0.q_2 format) {
        if ("audio/eac3-joc".equals(format.n)) {
            return "audio/eac3";
        }
        if ("video/dolby-vision".equals(format.n) && format.j != null) {
            if (format.j.startsWith("dvhe") || format.j.startsWith("dvh1")) {
                return "video/hevc";
            }
            if (format.j.startsWith("dvav") || format.j.startsWith("dva1")) {
                return "video/avc";
            }
        }
        return null;
    }
}
