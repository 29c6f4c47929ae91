/** Stand-in for Kotlin's Intrinsics: null checks on parameters and values, and null-safe equality. */
package L2;

import java.util.Objects;

public final class k_2 {
    public static void j(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void i(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static boolean b(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
