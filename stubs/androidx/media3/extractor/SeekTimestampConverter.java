/** Stand-in for a seek mapper: timeUsToTargetTime(timeUs) gives the sample index for a time. */
package androidx.media3.extractor;

public interface SeekTimestampConverter {
    long timeUsToTargetTime(long timeUs);
}
