/** Stand-in for the internal player's playback-info update: acks, discontinuity, new info. */
package app.playback;

public final class PlaybackUpdate {
    public final PlaybackState playbackInfo;
    public final int operationAcks;
    public final boolean positionDiscontinuity;
    public final int discontinuityReason;

    /**
     * All fields are fixed here at construction, while the real update object is changed in place
     * as acknowledgements and discontinuities arrive.
     */
    public PlaybackUpdate(PlaybackState playbackInfo, int operationAcks, boolean positionDiscontinuity, int discontinuityReason) {
        this.playbackInfo = playbackInfo;
        this.operationAcks = operationAcks;
        this.positionDiscontinuity = positionDiscontinuity;
        this.discontinuityReason = discontinuityReason;
    }
}
