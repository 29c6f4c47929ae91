/** Stand-in for the subtitle decoder: input buffers in, output buffers with subtitles out. */
package androidx.media3.extractor.text;

public interface SubtitleDecoder {
    void setPositionUs(long positionUs);

    SubtitleInputBuffer dequeueInputBuffer();

    void queueInputBuffer(SubtitleInputBuffer input);

    void setOutputStartTimeUs(long startTimeUs);

    SubtitleOutputBuffer dequeueOutputBuffer();

    void flush();

    void release();
}
