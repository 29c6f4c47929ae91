/** Stand-in for the media buffer base that the decoder's input and output buffers share: flags (4 end of stream); e(flag) adds, g(flag) tests, i() clears. */
package t1;

public abstract class Buffer {
    private int flags;

    public final void e(int flag) {
        flags |= flag;
    }

    public final boolean g(int flag) {
        return (flags & flag) == flag;
    }

    public void i() {
        flags = 0;
    }
}
