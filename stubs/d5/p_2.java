/** Stand-in for Kotlin's map helper: h(map, pairs) puts each pair in order. */
package d5;

import java.util.Map;

public final class p_2 {
    public static void h(Map map, c5.d_2[] pairs) {
        for (c5.d_2 pair : pairs) {
            map.put(pair.a, pair.b);
        }
    }
}
