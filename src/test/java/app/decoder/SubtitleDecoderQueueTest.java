/*
 * Drives SimpleQueueDecoder through a small subclass that treats each input buffer's bytes as one
 * cue text, and checks how queued inputs come back as timed outputs. Inputs may be queued in any
 * order. Outputs are released only up to the position given to setPositionUs, sorted by time then
 * arrival, with end of stream last. The tests also cover dropping samples before the output start
 * time, the single held input buffer, the limit on outstanding outputs and what flush returns to
 * the pool.
 */
package app.decoder;

import static org.junit.Assert.*;

import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.SubtitleInputBuffer;
import androidx.media3.extractor.text.SubtitleOutputBuffer;
import java.nio.ByteBuffer;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubtitleDecoderQueueTest {
    /**
     * decode stores the buffer text in a field and createSubtitle wraps that field, so each
     * subtitle carries the most recently decoded text.
     */
    private final SimpleQueueDecoder decoder = new SimpleQueueDecoder() {
        String text;

        public StaticCueSubtitle createSubtitle() {
            return new StaticCueSubtitle(List.of(text));
        }

        public void decode(SortableBuffer buffer) {
            text = new String(buffer.data.array());
        }

        // An empty text reports no new subtitle, which is how the empty sample in the ordering
        // test gets skipped.
        public boolean hasNewSubtitle() {
            return !text.isEmpty();
        }
    };

    private void queue(long timeUs, String text) {
        SubtitleInputBuffer input = decoder.dequeueInputBuffer();
        input.timeUs = timeUs;
        if (text == null) {
            // A null text marks the buffer with flag 4, which next reads back as end of stream.
            input.addFlag(4);
        } else {
            input.data = ByteBuffer.wrap(text.getBytes());
        }
        decoder.queueInputBuffer(input);
    }

    private String next() {
        SubtitleOutputBuffer out = decoder.dequeueOutputBuffer();
        // Formats an output as time:cue, as EOS plus its subtitle for a flagged buffer, or as null
        // when nothing is ready. The buffer is then released so later outputs can be taken.
        String s = out == null ? null : out.getFlag(4) ? "EOS " + out.subtitle : out.timeUs + ":" + out.subtitle.getCues(out.timeUs).get(0);
        if (out != null) {
            out.release();
        }
        return s;
    }

    @Test
    public void decodesQueuedCuesUpToThePlaybackPosition() {
        queue(20, "b");
        queue(10, "a");
        decoder.setPositionUs(15);
        Subtitle cues = decoder.dequeueOutputBuffer().subtitle;
        // At position 15 only the time 10 cue is out. Its subtitle has one event at time 0, so a
        // query at -1 gives no cues, the next event index from -1 is 0, and from 0 it is -1.
        assertEquals("[a] [] 0 -1", cues.getCues(0) + " " + cues.getCues(-1) + " " + cues.getNextEventTimeIndex(-1) + " " + cues.getNextEventTimeIndex(0));
        // The time 20 buffer stays queued until the position reaches 20.
        assertNull(next());
        decoder.setPositionUs(20);
        assertEquals("20:b", next());
    }

    @Test
    public void ordersByTimeThenArrivalWithEndOfStreamLastAndSkipsEmptySamples() {
        queue(5, null);
        queue(30, "late");
        queue(10, "first");
        queue(10, "");
        queue(10, "second");
        decoder.setPositionUs(100);
        // The empty sample at 10 is dropped and the two remaining 10s keep arrival order. The
        // end-of-stream buffer, though queued at time 5, still comes after 30.
        assertEquals("10:first 10:second 30:late EOS null null",
                next() + " " + next() + " " + next() + " " + next() + " " + next());
    }

    @Test
    public void dropsBuffersBeforeOutputStartAndChecksBufferHandling() {
        // Buffers timed below 15 are dropped; 15 itself is kept.
        decoder.setOutputStartTimeUs(15);
        queue(10, "early");
        queue(15, "kept");
        decoder.setPositionUs(100);
        assertEquals("15:kept", next());
        assertNull(next());
        decoder.dequeueInputBuffer();
        // Only one input buffer may be held at a time, and a buffer that did not come from
        // dequeueInputBuffer is rejected.
        assertThrows(IllegalStateException.class, decoder::dequeueInputBuffer);
        assertThrows(IllegalArgumentException.class, () -> decoder.queueInputBuffer(new SortableBuffer(1)));
    }

    @Test
    public void atMostTwoOutputsAreOutUntilOneIsReleased() {
        queue(1, "a");
        queue(2, "b");
        queue(3, "c");
        decoder.setPositionUs(10);
        SubtitleOutputBuffer first = decoder.dequeueOutputBuffer();
        assertNotNull(decoder.dequeueOutputBuffer());
        // With two outputs unreleased, a third is withheld until one of them is released.
        assertNull(decoder.dequeueOutputBuffer());
        first.release();
        assertEquals(3, decoder.dequeueOutputBuffer().timeUs);
    }

    @Test
    public void flushReturnsQueuedAndHeldInputsAndKeepsOutputStart() {
        decoder.setOutputStartTimeUs(5);
        queue(10, "a");
        decoder.dequeueInputBuffer();
        decoder.flush();
        // Flush returns both the queued buffer and the held one, bringing the pool back to ten.
        assertEquals(10, decoder.availableInputBuffers.size());
        decoder.setPositionUs(100);
        assertNull(next());
        // The output start time of 5 survives the flush, so time 1 is dropped and 7 comes through.
        queue(1, "dropped");
        queue(7, "after");
        assertEquals("7:after", next());
    }
}
