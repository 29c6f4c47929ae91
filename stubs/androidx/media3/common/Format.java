/** Stand-in for a media format: sample MIME type, codecs, width and height. */
package androidx.media3.common;

public final class Format {
    public String sampleMimeType;
    public String codecs;
    public int width;
    public int height;
}
