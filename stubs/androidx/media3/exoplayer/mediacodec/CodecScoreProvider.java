/** Stand-in for a codec scorer: getScore(codec) rates one codec for a format. */
package androidx.media3.exoplayer.mediacodec;

public interface CodecScoreProvider {
    int getScore(Object codec);
}
