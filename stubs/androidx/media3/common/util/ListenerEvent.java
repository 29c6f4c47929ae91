/** Stand-in for a listener event: invoke(listener) tells one listener. */
package androidx.media3.common.util;

public interface ListenerEvent {
    void invoke(Object listener);
}
