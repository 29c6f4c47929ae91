/** Stand-in for the HLS media period: its playlist tracker. */
package app.hls;

public final class HlsPeriod {
    public final Object playlistTracker;

    public HlsPeriod(Object playlistTracker) {
        this.playlistTracker = playlistTracker;
    }
}
