/** Stand-in for a media codec's info: MIME type {@code b}; c(format, perf) whether its size fits the codec's largest. */
package J0;

public final class m_2 {
    public final String b;
    private final int maxWidth;
    private final int maxHeight;

    public m_2(String mimeType, int maxWidth, int maxHeight) {
        this.b = mimeType;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public boolean c(t0.q_2 format, boolean checkPerformance) {
        return format.u <= maxWidth && format.v <= maxHeight;
    }
}
