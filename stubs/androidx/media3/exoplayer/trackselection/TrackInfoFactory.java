/** Stand-in for the track info factory: create() gives one info per track of a group. */
package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.TrackGroup;

public interface TrackInfoFactory {
    com.google.common.collect.ImmutableList create(int rendererIndex, TrackGroup group, int[] support);
}
