/** Stand-in for the subtitle extractor: its cue encoder, samples and seek time; writeToOutput(sample) writes to its output. */
package androidx.media3.extractor.text;

import java.util.ArrayList;
import java.util.List;

public final class SubtitleExtractor {
    public final heartbeat.CompatHelper cueEncoder = new heartbeat.CompatHelper();
    public final List<SubtitleSample> samples = new ArrayList<>();
    public final List<SubtitleSample> output = new ArrayList<>();
    public long seekTimeUs = -9223372036854775807L;

    public void writeToOutput(SubtitleSample sample) {
        output.add(sample);
    }
}
