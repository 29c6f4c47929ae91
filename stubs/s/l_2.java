/** Stand-in for the capture session: its work runs on executor {@code T}. */
package s;

import java.util.concurrent.Executor;

public final class l_2 {
    public final Executor T;

    public l_2(Executor executor) {
        this.T = executor;
    }
}
