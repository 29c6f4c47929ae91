/** Stand-in for the subtitle extractor: cue encoder {@code b}, samples {@code d}, seek time {@code k}; a(sample) writes to output {@code e}. */
package t1;

import java.util.ArrayList;
import java.util.List;

public final class h_2 {
    public final heartbeat.CompatHelper b = new heartbeat.CompatHelper();
    public final List<g_2> d = new ArrayList<>();
    public final List<g_2> e = new ArrayList<>();
    public long k = -9223372036854775807L;

    public void a(g_2 sample) {
        e.add(sample);
    }
}
