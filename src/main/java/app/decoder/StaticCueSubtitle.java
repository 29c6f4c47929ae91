package app.decoder;

import androidx.core.util.Preconditions;
import androidx.media3.extractor.text.Subtitle;

import java.util.Collections;
import java.util.List;

/**
 * One event at time 0: the cues apply from time 0 on, and getNextEventTimeIndex(time) gives index 0 only for negative
 * times.
 */
public final class StaticCueSubtitle implements Subtitle {
    public final List cues;

    public StaticCueSubtitle(List cues) {
        this.cues = cues;
    }

    @Override
    public final int getNextEventTimeIndex(long time) {
        return time < 0 ? 0 : -1;
    }

    @Override
    public final List getCues(long time) {
        return time >= 0 ? this.cues : Collections.emptyList();
    }

    @Override
    public final long getEventTime(int index) {
        Preconditions.checkArgument(index == 0);
        return 0L;
    }

    @Override
    public final int getEventTimeCount() {
        return 1;
    }
}
