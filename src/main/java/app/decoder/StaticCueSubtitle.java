package app.decoder;

import java.util.Collections;
import java.util.List;

/**
 * One event at time 0: the cues apply from time 0 on, and a(time) gives index 0 only for negative
 * times.
 */
public final class StaticCueSubtitle implements t1.d_2 {
    public final List cues;

    public StaticCueSubtitle(List cues) {
        this.cues = cues;
    }

    @Override // t1.d_2
    public final int a(long time) {
        return time < 0 ? 0 : -1;
    }

    @Override // t1.d_2
    public final List b(long time) {
        return time >= 0 ? this.cues : Collections.emptyList();
    }

    @Override // t1.d_2
    public final long c(int index) {
        B.i_2.b(index == 0);
        return 0L;
    }

    @Override // t1.d_2
    public final int d() {
        return 1;
    }
}
