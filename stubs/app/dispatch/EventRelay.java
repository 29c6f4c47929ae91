/** Stand-in for the audio renderer's event dispatcher: holds its listener. */
package app.dispatch;

public final class EventRelay {
    public final Object listener;

    public EventRelay(Object listener) {
        this.listener = listener;
    }
}
