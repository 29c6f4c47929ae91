/** Stand-in for the decoder's input buffer: the sample data and its time. */
package androidx.media3.extractor.text;

import androidx.media3.decoder.Buffer;

import java.nio.ByteBuffer;

public class SubtitleInputBuffer extends Buffer {
    public ByteBuffer data;
    public long timeUs;

    public SubtitleInputBuffer(int replacementMode) {
    }

    @Override
    public void clear() {
        super.clear();
        data = null;
        timeUs = 0;
    }
}
