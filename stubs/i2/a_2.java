/** Stand-in for the client metrics: {@code a} log source to (reason, dropped count) pairs. */
package i2;

import java.util.List;
import java.util.Map;

public final class a_2 {
    public static int e;
    public final Map<String, List<long[]>> a;

    public a_2(Map<String, List<long[]>> bySource) {
        a = bySource;
    }
}
