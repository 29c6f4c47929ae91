/** Stand-in for one track's info: its renderer, group, track, parameters and support. */
package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.TrackGroup;

/**
 * Keeps no track format, unlike media3's TrackInfo, which stores one.
 */
public final class TrackInfo {
    public final int rendererIndex;
    public final TrackGroup trackGroup;
    public final int trackIndex;
    public final TrackSelectorParameters parameters;
    public final int support;

    public TrackInfo(int rendererIndex, TrackGroup group, int trackIndex, TrackSelectorParameters parameters, int support) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
    }
}
