/** Stand-in for a builder-like value holder: kind and value. */
package app.plugin;

public final class ValueBuilder {
    public final int kind;
    public Object value;

    public ValueBuilder(int kind) {
        this.kind = kind;
    }

    public ValueBuilder(int kind, int unused) {
        this.kind = kind;
    }
}
