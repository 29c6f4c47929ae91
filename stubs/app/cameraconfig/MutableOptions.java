/** Stand-in for a camera use case's mutable option bundle. */
package app.cameraconfig;

import java.util.HashMap;
import java.util.Map;

public final class MutableOptions {
    public final Map<String, Object> values = new HashMap<>();

    public void put(String key, Object value) {
        values.put(key, value);
    }
}
