/** Stand-in for the scanner's callbacks binder. */
package h4;

import android.os.Binder;

public final class a_2 extends Binder {
    public a_2(String descriptor, int kind) {
        super(descriptor);
    }
}
