/** Stand-in for the decoder's input buffer: sample {@code data}, time {@code Y}. */
package t1;

import java.nio.ByteBuffer;

public class i_2 extends Buffer {
    public ByteBuffer data;
    public long Y;

    public i_2(int replacementMode) {
    }

    @Override
    public void i() {
        super.i();
        data = null;
        Y = 0;
    }
}
