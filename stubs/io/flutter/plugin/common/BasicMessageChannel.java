package io.flutter.plugin.common;

/** Stand-in for Flutter's BasicMessageChannel: only its Reply is used. */
public final class BasicMessageChannel {
    public interface Reply {
        void reply(Object message);
    }
}
