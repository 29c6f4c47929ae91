package app.decoder;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubtitleDecoderQueueTest {
    private final SimpleQueueDecoder decoder = new SimpleQueueDecoder() {
        String text;

        public StaticCueSubtitle createSubtitle() {
            return new StaticCueSubtitle(List.of(text));
        }

        public void decode(SortableBuffer buffer) {
            text = new String(buffer.data.array());
        }

        public boolean hasNewSubtitle() {
            return !text.isEmpty();
        }
    };

    private void queue(long timeUs, String text) {
        t1.i_2 input = decoder.c();
        input.Y = timeUs;
        if (text == null) {
            input.e(4);
        } else {
            input.data = ByteBuffer.wrap(text.getBytes());
        }
        decoder.d(input);
    }

    private String next() {
        t1.j_2 out = decoder.b();
        String s = out == null ? null : out.g(4) ? "EOS " + out.W : out.U + ":" + out.W.b(out.U).get(0);
        if (out != null) {
            out.j();
        }
        return s;
    }

    @Test
    public void decodesQueuedCuesUpToThePlaybackPosition() {
        queue(20, "b");
        queue(10, "a");
        decoder.a(15);
        t1.d_2 cues = decoder.b().W;
        assertEquals("[a] [] 0 -1", cues.b(0) + " " + cues.b(-1) + " " + cues.a(-1) + " " + cues.a(0));
        assertNull(next());
        decoder.a(20);
        assertEquals("20:b", next());
    }

    @Test
    public void ordersByTimeThenArrivalWithEndOfStreamLastAndSkipsEmptySamples() {
        queue(5, null);
        queue(30, "late");
        queue(10, "first");
        queue(10, "");
        queue(10, "second");
        decoder.a(100);
        assertEquals("10:first 10:second 30:late EOS null null",
                next() + " " + next() + " " + next() + " " + next() + " " + next());
    }

    @Test
    public void dropsBuffersBeforeOutputStartAndChecksBufferHandling() {
        decoder.e(15);
        queue(10, "early");
        queue(15, "kept");
        decoder.a(100);
        assertEquals("15:kept", next());
        assertNull(next());
        decoder.c();
        assertThrows(IllegalStateException.class, decoder::c);
        assertThrows(IllegalArgumentException.class, () -> decoder.d(new SortableBuffer(1)));
    }

    @Test
    public void atMostTwoOutputsAreOutUntilOneIsReleased() {
        queue(1, "a");
        queue(2, "b");
        queue(3, "c");
        decoder.a(10);
        t1.j_2 first = decoder.b();
        assertNotNull(decoder.b());
        assertNull(decoder.b());
        first.j();
        assertEquals(3, decoder.b().U);
    }

    @Test
    public void flushReturnsQueuedAndHeldInputsAndKeepsOutputStart() {
        decoder.e(5);
        queue(10, "a");
        decoder.c();
        decoder.flush();
        assertEquals(10, decoder.availableInputBuffers.size());
        decoder.a(100);
        assertNull(next());
        queue(1, "dropped");
        queue(7, "after");
        assertEquals("7:after", next());
    }
}
