/** Stand-in for a timeline period, filled by the timeline. */
package app.media;

public final class TimelinePeriod {
    public long positionInWindowUs;
}
