/** Stand-in for a function chosen by kind; kind 11 gives an item's Bundle form (a Bundle as a copy, text under "text"). */
package util;

import android.os.Bundle;

public final class MultiFunction {
    private final int kind;

    public MultiFunction(int kind) {
        this.kind = kind;
    }

    public Object apply(Object item) {
        if (kind != 11) {
            throw new IllegalStateException("kind " + kind);
        }
        if (item instanceof Bundle bundle) {
            return new Bundle(bundle);
        }
        Bundle bundle = new Bundle();
        bundle.putCharSequence("text", (CharSequence) item);
        return bundle;
    }
}
