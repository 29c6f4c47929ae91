/** Stand-in for a live-data observer: receives each new value. */
package androidx.lifecycle;

public interface Observer {
    void onChanged(Object value);
}
