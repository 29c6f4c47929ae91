/** Stand-in for Kotlin's closeFinally: closes, adding a close failure to the pending one. */
package K2;

import java.io.Closeable;
import java.io.IOException;

public final class q_2 {
    public static void f(Closeable closeable, Throwable cause) throws IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable t) {
            cause.addSuppressed(t);
        }
    }
}
