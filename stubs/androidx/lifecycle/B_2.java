/** Stand-in for a mutable live value: c() reads it, g() posts a new value to the main thread. */
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

public class B_2 {
    private volatile Object value;

    public B_2(Object value) {
        this.value = value;
    }

    public Object c() {
        return value;
    }

    public void g(Object newValue) {
        new Handler(Looper.getMainLooper()).post(() -> value = newValue);
    }
}
