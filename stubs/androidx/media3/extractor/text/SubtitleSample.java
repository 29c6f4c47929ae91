/** Stand-in for an encoded subtitle sample: its time and bytes. */
package androidx.media3.extractor.text;

public final class SubtitleSample {
    public final long timeUs;
    public final byte[] data;

    public SubtitleSample(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }
}
