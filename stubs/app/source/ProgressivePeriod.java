/** Stand-in for a progressive media period: seek map, duration, data type and preparation. */
package app.source;

import app.extractor.SeekMapping;

public final class ProgressivePeriod {
    public final SourceInfoListener listener;
    public Object streamHeaders;
    public SeekMapping seekMap;
    public long durationUs;
    public boolean lengthKnown;
    public boolean live;
    public int dataType;
    public boolean prepared;

    public ProgressivePeriod(SourceInfoListener listener) {
        this.listener = listener;
    }

    /** Preparation finishes once a seek map exists. */
    public void maybeFinishPrepare() {
        if (!prepared && seekMap != null) {
            prepared = true;
        }
    }
}
