/** Stand-in for the immutable list builder: e(item) adds, j() builds. */
package Y2;

import java.util.ArrayList;
import java.util.List;

public final class L_2 {
    private final List<Object> items = new ArrayList<>();

    public L_2 e(Object item) {
        items.add(item);
        return this;
    }

    public t0_2 j() {
        return new t0_2(items.toArray());
    }
}
