/** Stand-in for the track selector; its static format ordering. */
package androidx.media3.exoplayer.trackselection;

public final class DefaultTrackSelector {
    public static final com.google.common.collect.Ordering FORMAT_VALUE_ORDERING = com.google.common.collect.Ordering.natural();
}
