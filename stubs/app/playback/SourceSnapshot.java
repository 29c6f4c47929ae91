/** Stand-in for a playlist media-source holder: its current timeline. */
package app.playback;

import app.media.MediaTimeline;

public final class SourceSnapshot {
    public MediaTimeline timeline;
}
