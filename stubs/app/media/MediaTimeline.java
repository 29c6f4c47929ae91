/** Stand-in for a media timeline: its periods by uid, each with its offset in the window. */
package app.media;

public class MediaTimeline {
    public final java.util.Map<Object, Long> periodOffsetsUs;

    public MediaTimeline(java.util.Map<Object, Long> periodOffsetsUs) {
        this.periodOffsetsUs = periodOffsetsUs;
    }

    public boolean isEmpty() {
        return periodOffsetsUs.isEmpty();
    }

    public TimelinePeriod getPeriodByUid(Object uid, TimelinePeriod period) {
        period.positionInWindowUs = periodOffsetsUs.get(uid);
        return period;
    }
}
