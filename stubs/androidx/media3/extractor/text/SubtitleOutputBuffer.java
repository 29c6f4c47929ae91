/** Stand-in for the subtitle decoder's output: its time, subtitle and offset; release() hands it back. */
package androidx.media3.extractor.text;

import androidx.media3.decoder.Buffer;

public abstract class SubtitleOutputBuffer extends Buffer {
    public long timeUs;
    public Subtitle subtitle;
    public long subsampleOffsetUs;

    public abstract void release();

    @Override
    public void clear() {
        super.clear();
        subtitle = null;
    }
}
