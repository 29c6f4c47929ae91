package io.flutter.embedding.engine;

/** Stand-in for the Dart side's end of a method call: keeps the first answer the app gives. */
public final class DartReply implements app.channel.Reply {
    public volatile String outcome;
    public volatile Object value;

    private synchronized void answer(String outcome, Object value) {
        if (this.outcome != null) {
            throw new IllegalStateException("Reply already submitted");
        }
        this.value = value;
        this.outcome = outcome;
    }

    @Override
    public void a(String code, String message, Object details) {
        answer("error", code);
    }

    @Override
    public void b() {
        answer("notImplemented", null);
    }

    @Override
    public void c(Object value) {
        answer("success", value);
    }

    @Override
    public String toString() {
        if (outcome == null) return "pending";
        Object shown = value instanceof byte[] ? ((byte[]) value).length + " bytes" : value;
        return outcome + (shown == null ? "" : " " + shown);
    }
}
