/** Stand-in for the media buffer base that the decoder's input and output buffers share: its flags (4 end of stream). */
package androidx.media3.decoder;

public abstract class Buffer {
    private int flags;

    public final void addFlag(int flag) {
        flags |= flag;
    }

    public final boolean getFlag(int flag) {
        return (flags & flag) == flag;
    }

    public void clear() {
        flags = 0;
    }
}
