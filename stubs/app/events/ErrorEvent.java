/** The codec-error analytics event (a StringEvent carrying the exception). */
package app.events;

public final class ErrorEvent extends StringEvent {
    public ErrorEvent(EventStamp time, Exception error, int kind) {
        super(time, error, kind);
    }
}
