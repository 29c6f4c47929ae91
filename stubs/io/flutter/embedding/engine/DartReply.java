/*
 * Holds the first answer to a Dart-side call.
 */
package io.flutter.embedding.engine;

import io.flutter.plugin.common.MethodChannel;

/** Stand-in for the Dart side's end of a method call: keeps the first answer the app gives. */
public final class DartReply implements MethodChannel.Result {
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
    public void error(String code, String message, Object details) {
        // Drops message and details, which Flutter passes on to Dart.
        answer("error", code);
    }

    @Override
    public void notImplemented() {
        answer("notImplemented", null);
    }

    @Override
    public void success(Object value) {
        answer("success", value);
    }

    @Override
    public String toString() {
        if (outcome == null) return "pending";
        Object shown = value instanceof byte[] ? ((byte[]) value).length + " bytes" : value;
        return outcome + (shown == null ? "" : " " + shown);
    }
}
