/** Stand-in for a media codec's info: its MIME type; isVideoSizeSupported(format, perf) whether its size fits the codec's largest. */
package androidx.media3.exoplayer.mediacodec;

import androidx.media3.common.Format;

public final class MediaCodecInfo {
    public final String mimeType;
    private final int maxWidth;
    private final int maxHeight;

    public MediaCodecInfo(String mimeType, int maxWidth, int maxHeight) {
        this.mimeType = mimeType;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public boolean isVideoSizeSupported(Format format, boolean checkPerformance) {
        return format.width <= maxWidth && format.height <= maxHeight;
    }
}
