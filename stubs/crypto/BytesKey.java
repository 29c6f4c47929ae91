/** Stand-in for a map key that compares byte arrays by content. */
package crypto;

import java.util.Arrays;

public final class BytesKey {
    private final byte[] bytes;

    public BytesKey(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BytesKey && Arrays.equals(((BytesKey) o).bytes, bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
