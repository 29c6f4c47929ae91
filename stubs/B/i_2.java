/** Stand-in for the precondition checks: b argument, g state, i(message, ok) state with message; p() direct executor. */
package B;

import java.util.concurrent.Executor;

public class i_2 {
    public static void b(boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException();
        }
    }

    public static void g(boolean ok) {
        if (!ok) {
            throw new IllegalStateException();
        }
    }

    public static void i(String message, boolean ok) {
        if (!ok) {
            throw new IllegalStateException(message);
        }
    }

    public static Executor p() {
        return Runnable::run;
    }
}
