/** Stand-in for the player listener: each event method does nothing unless overridden. */
package t0;

import java.util.List;

public interface Q_2 {
    default void e(H_2 metadata) {
    }

    default void r(e_2 attributes) {
    }

    default void g(v0.c_2 cues) {
    }

    default void y(J_2 parameters) {
    }

    default void x(List cues) {
    }

    default void h(l_2 deviceInfo) {
    }

    default void b(h0_2 tracks) {
    }
}
