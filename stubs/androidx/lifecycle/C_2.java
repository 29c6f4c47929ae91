/** Stand-in for a live-data observer: i(value) receives each new value. */
package androidx.lifecycle;

public interface C_2 {
    void i(Object value);
}
