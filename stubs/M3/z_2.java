/** Stand-in for a builder-like value holder: kind and value {@code V}. */
package M3;

public final class z_2 {
    public final int kind;
    public Object V;

    public z_2(int kind) {
        this.kind = kind;
    }

    public z_2(int kind, int unused) {
        this.kind = kind;
    }
}
