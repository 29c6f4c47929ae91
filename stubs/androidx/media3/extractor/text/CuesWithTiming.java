/** Stand-in for the subtitle parser's cues with timing: its cues, start and duration in microseconds. */
package androidx.media3.extractor.text;

public final class CuesWithTiming {
    public final com.google.common.collect.ImmutableList cues;
    public final long startTimeUs;
    public final long durationUs;

    public CuesWithTiming(com.google.common.collect.ImmutableList cues, long startTimeUs, long durationUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }
}
