/*
 * Output buffer that on release clears itself and returns to its decoder's free output pool.
 */
package app.decoder;

import androidx.media3.extractor.text.SubtitleOutputBuffer;

public final class ReusableInput extends SubtitleOutputBuffer {
    public MultiCallback owner;

    @Override
    public final void release() {
        SimpleQueueDecoder simpleQueueDecoder = (SimpleQueueDecoder) owner.target;
        clear();
        simpleQueueDecoder.availableOutputBuffers.add(this);
    }
}
