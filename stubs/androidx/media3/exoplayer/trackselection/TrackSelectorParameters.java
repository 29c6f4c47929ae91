/** Stand-in for the track selection parameters. */
package androidx.media3.exoplayer.trackselection;

public final class TrackSelectorParameters {
}
