/** Stand-in for Flutter's MethodCall: method name {@code a} and its arguments. */
package M4;

import java.util.Map;

public final class n_2 {
    public final String a;
    public final Object arguments;

    public n_2(String method, Object arguments) {
        this.a = method;
        this.arguments = arguments;
    }

    /** The argument under key, or null when the arguments are not a map. */
    public Object a(String key) {
        return arguments instanceof Map ? ((Map<?, ?>) arguments).get(key) : null;
    }
}
