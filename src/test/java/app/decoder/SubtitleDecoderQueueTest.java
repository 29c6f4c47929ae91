package app.decoder;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubtitleDecoderQueueTest {
    /** A decoder whose samples are cue text; an empty sample gives no new subtitle. */
    static final class TextDecoder extends SimpleQueueDecoder {
        String text = "";

        @Override
        public StaticCueSubtitle createSubtitle() {
            return new StaticCueSubtitle(Collections.singletonList(text));
        }

        @Override
        public void decode(SortableBuffer buffer) {
            text = buffer.data == null ? "" : StandardCharsets.UTF_8.decode(buffer.data).toString();
        }

        @Override
        public boolean hasNewSubtitle() {
            return !text.isEmpty();
        }
    }

    private final TextDecoder decoder = new TextDecoder();

    private void queue(long timeUs, String text) {
        t1.i_2 input = decoder.c();
        input.Y = timeUs;
        if (text == null) {
            input.e(4);
        } else {
            input.data = ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8));
        }
        decoder.d(input);
    }

    private String next() {
        t1.j_2 out = decoder.b();
        if (out == null) {
            return null;
        }
        String s = out.g(4) ? "EOS" : out.U + ":" + out.W.b(out.U).get(0);
        out.j();
        return s;
    }

    @Test
    public void decodesQueuedCuesUpToThePlaybackPosition() {
        queue(20, "b");
        queue(10, "a");
        decoder.a(15);
        t1.j_2 out = decoder.b();
        assertEquals(10, out.U);
        assertEquals(Collections.singletonList("a"), out.W.b(0));
        assertTrue(out.W.b(-1).isEmpty());
        assertEquals(0, out.W.a(-1));
        assertEquals(-1, out.W.a(0));
        assertNull(decoder.b());
        out.j();
        decoder.a(20);
        assertEquals("20:b", next());
        assertEquals(10, decoder.availableInputBuffers.size());
    }

    @Test
    public void ordersByTimeThenArrivalWithEndOfStreamLastAndSkipsEmptySamples() {
        queue(5, null);
        queue(30, "late");
        queue(10, "first");
        queue(10, "");
        queue(10, "second");
        decoder.a(100);
        assertEquals("10:first", next());
        assertEquals("10:second", next());
        assertEquals("30:late", next());
        t1.j_2 end = decoder.b();
        assertTrue(end.g(4));
        assertNull(end.W);
        assertNull(decoder.b());
    }

    @Test
    public void dropsBuffersBeforeOutputStartAndChecksBufferHandling() {
        decoder.e(15);
        queue(10, "early");
        queue(15, "kept");
        decoder.a(100);
        assertEquals("15:kept", next());
        assertNull(decoder.b());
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
        queue(20, "b");
        decoder.c();
        decoder.flush();
        assertEquals(10, decoder.availableInputBuffers.size());
        assertTrue(decoder.queuedInputBuffers.isEmpty());
        decoder.a(100);
        assertNull(decoder.b());
        queue(1, "dropped");
        queue(7, "after");
        assertEquals("7:after", next());
    }
}
