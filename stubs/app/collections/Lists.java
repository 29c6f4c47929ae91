/** Stand-in for the list helpers. */
package app.collections;

import java.util.List;

public final class Lists {
    public static Object firstOrNull(List<?> list) {
        return list.isEmpty() ? null : list.get(0);
    }
}
