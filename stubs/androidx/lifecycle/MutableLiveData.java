/** Stand-in for a mutable live value: getValue() reads it, postValue() posts a new value to the main thread. */
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

public class MutableLiveData {
    private volatile Object value;

    public MutableLiveData(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void postValue(Object newValue) {
        new Handler(Looper.getMainLooper()).post(() -> value = newValue);
    }
}
