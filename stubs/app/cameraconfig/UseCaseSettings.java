/** Stand-in for a camera use case's built configuration: its options. */
package app.cameraconfig;

import java.util.HashMap;
import java.util.Map;

public class UseCaseSettings {
    public final Map<String, Object> options;

    public UseCaseSettings(MutableOptions options) {
        this.options = new HashMap<>(options.values);
    }
}
