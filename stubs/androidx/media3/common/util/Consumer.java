/** Stand-in for a consumer of values. */
package androidx.media3.common.util;

public interface Consumer {
    void accept(Object value);
}
