/** Stand-in for a subtitle: a(time) next event index, b(time) cues, c(index) event time, d() event count. */
package t1;

import java.util.List;

public interface d_2 {
    int a(long timeUs);

    List b(long timeUs);

    long c(int index);

    int d();
}
