/*
 * Base subtitle decoder that pools 10 input and 2 output buffers, keeps filled inputs in a
 * priority queue ordered by time and arrival, and decodes them only once playback reaches their
 * time. Callers take one input at a time with dequeueInputBuffer, hand it back with
 * queueInputBuffer and pull results with dequeueOutputBuffer; output buffers return to the pool
 * through ReusableInput.release. Subclasses supply decode, hasNewSubtitle and createSubtitle,
 * which dequeueOutputBuffer calls in that order for each due buffer. flush returns all pending
 * input to the pool but cannot reclaim output buffers already handed out.
 */
package app.decoder;

import androidx.core.util.Preconditions;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.text.SubtitleDecoder;
import androidx.media3.extractor.text.SubtitleInputBuffer;
import androidx.media3.extractor.text.SubtitleOutputBuffer;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

public abstract class SimpleQueueDecoder implements SubtitleDecoder {
    /**
     * The input handed out and not yet queued; while it is non-null, dequeueInputBuffer refuses to
     * hand out another.
     */
    public SortableBuffer currentInputBuffer;
    public final ArrayDeque availableInputBuffers = new ArrayDeque();
    public final ArrayDeque availableOutputBuffers = new ArrayDeque();
    /**
     * Ordered by SortableBuffer.compareTo, so the head is the earliest unflagged buffer and flag-4
     * buffers wait until the rest are gone.
     */
    public final PriorityQueue queuedInputBuffers = new PriorityQueue();
    /**
     * Stamps each queued buffer so buffers with equal times come out in the order they were
     * queued.
     */
    public long nextSequenceNumber = 0;
    // -9223372036854775807L marks that no output start time is set
    public long outputStartTimeUs = -9223372036854775807L;
    public long playbackPositionUs = 0;

    public abstract StaticCueSubtitle createSubtitle();

    public abstract void decode(SortableBuffer buffer);

    public abstract boolean hasNewSubtitle();

    /**
     * Each output buffer's owner holds this decoder as its target, which is how release finds the
     * pool to return to.
     */
    public SimpleQueueDecoder() {
        for (int i = 0; i < 10; i++) {
            this.availableInputBuffers.add(new SortableBuffer(1));
        }
        for (int i = 0; i < 2; i++) {
            ReusableInput reusableInput = new ReusableInput();
            reusableInput.owner = new MultiCallback(0, this);
            this.availableOutputBuffers.add(reusableInput);
        }
    }

    @Override
    public final void setPositionUs(long positionUs) {
        this.playbackPositionUs = positionUs;
    }

    @Override
    public final SubtitleInputBuffer dequeueInputBuffer() {
        Preconditions.checkState(this.currentInputBuffer == null);
        ArrayDeque arrayDeque = this.availableInputBuffers;
        // Returns null when all 10 inputs are queued or handed out.
        if (arrayDeque.isEmpty()) {
            return null;
        }
        SortableBuffer buffer = (SortableBuffer) arrayDeque.pollFirst();
        this.currentInputBuffer = buffer;
        return buffer;
    }

    @Override
    public final void queueInputBuffer(SubtitleInputBuffer input) {
        // Accepts only the buffer handed out by dequeueInputBuffer().
        Preconditions.checkArgument(input == this.currentInputBuffer);
        SortableBuffer buffer = (SortableBuffer) input;
        long startTimeUs = this.outputStartTimeUs;
        // Inputs earlier than a set start time are dropped straight back to the pool: with a start
        // of 5,000,000 us, a buffer at 4,000,000 us is never decoded.
        if (startTimeUs != -9223372036854775807L && buffer.timeUs < startTimeUs) {
            buffer.clear();
            this.availableInputBuffers.add(buffer);
        } else {
            long sequence = this.nextSequenceNumber;
            this.nextSequenceNumber = 1 + sequence;
            buffer.sequenceNumber = sequence;
            this.queuedInputBuffers.add(buffer);
        }
        this.currentInputBuffer = null;
    }

    @Override
    public final void setOutputStartTimeUs(long startTimeUs) {
        this.outputStartTimeUs = startTimeUs;
    }

    @Override
    public SubtitleOutputBuffer dequeueOutputBuffer() {
        ArrayDeque arrayDeque = this.availableOutputBuffers;
        // Without a free output buffer nothing is dequeued, so queued inputs stay in order until
        // an output is released.
        if (arrayDeque.isEmpty()) {
            return null;
        }
        while (true) {
            PriorityQueue priorityQueue = this.queuedInputBuffers;
            // Only buffers due by the playback position are taken: with a position of 1,000 us and
            // a head at 1,500 us, the call returns null.
            if (priorityQueue.isEmpty() || ((SortableBuffer) priorityQueue.peek()).timeUs > this.playbackPositionUs) {
                return null;
            }
            SortableBuffer buffer = (SortableBuffer) priorityQueue.poll();
            // A flag-4 input yields an output carrying flag 4 and no subtitle.
            if (buffer.getFlag(4)) {
                SubtitleOutputBuffer output = (SubtitleOutputBuffer) arrayDeque.pollFirst();
                output.addFlag(4);
                buffer.clear();
                this.availableInputBuffers.add(buffer);
                return output;
            }
            decode(buffer);
            // When decoding gives no new subtitle, the input is recycled and the loop moves to the
            // next due buffer.
            if (hasNewSubtitle()) {
                StaticCueSubtitle staticCueSubtitle = createSubtitle();
                SubtitleOutputBuffer output = (SubtitleOutputBuffer) arrayDeque.pollFirst();
                long timeUs = buffer.timeUs;
                output.timeUs = timeUs;
                output.subtitle = staticCueSubtitle;
                output.subsampleOffsetUs = timeUs;
                buffer.clear();
                this.availableInputBuffers.add(buffer);
                return output;
            }
            buffer.clear();
            this.availableInputBuffers.add(buffer);
        }
    }

    @Override
    public void flush() {
        // The counters reset and every queued input, plus any input still held by the caller,
        // returns to the pool; a caller holding one must dequeue again afterward.
        this.nextSequenceNumber = 0L;
        this.playbackPositionUs = 0L;
        while (true) {
            PriorityQueue priorityQueue = this.queuedInputBuffers;
            boolean empty = priorityQueue.isEmpty();
            ArrayDeque arrayDeque = this.availableInputBuffers;
            if (!empty) {
                SortableBuffer buffer = (SortableBuffer) priorityQueue.poll();
                int ignored = Util.SDK_INT;
                buffer.clear();
                arrayDeque.add(buffer);
            } else {
                SortableBuffer current = this.currentInputBuffer;
                if (current != null) {
                    current.clear();
                    arrayDeque.add(current);
                    this.currentInputBuffer = null;
                    return;
                }
                return;
            }
        }
    }

    @Override
    public void release() {
    }
}
