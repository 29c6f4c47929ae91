/** Stand-in for a seek map that cannot seek. */
package app.extractor;

public final class UnseekableMapping implements SeekMapping {
    private final long durationUs;

    public UnseekableMapping(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }
}
