/** Stand-in for an ML Kit log event payload: details {@code a}. */
package L2;

import app.plugin.ValueBuilder;

public final class O5 {
    public final ValueBuilder a;

    public O5(ValueBuilder details) {
        this.a = details;
    }
}
