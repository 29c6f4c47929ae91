/*
 * Subtitle input buffer with a sequence number so the decoder's priority queue can order buffers
 * that share a time.
 */
package app.decoder;

import androidx.media3.extractor.text.SubtitleInputBuffer;

public final class SortableBuffer extends SubtitleInputBuffer implements Comparable<SortableBuffer> {
    public long sequenceNumber;

    // Flagged buffers sort last; others by time, then by queue order
    @Override
    public final int compareTo(SortableBuffer other) {
        boolean flagged = getFlag(4);
        boolean otherFlagged = other.getFlag(4);
        if (flagged != otherFlagged) {
            if (!getFlag(4)) {
                return -1;
            }
        } else {
            // Example: times 100 and 200 give -100, so this buffer comes first; equal times with
            // sequence numbers 3 and 5 give -2, again first.
            long difference = this.timeUs - other.timeUs;
            if (difference == 0) {
                difference = this.sequenceNumber - other.sequenceNumber;
                if (difference == 0) {
                    return 0;
                }
            }
            if (difference <= 0) {
                return -1;
            }
        }
        return 1;
    }

    public SortableBuffer(int mode) {
        super(mode);
    }
}
