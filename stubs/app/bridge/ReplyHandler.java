package app.bridge;

/** Stand-in for Flutter's MethodChannel.Result: reply(value) is its success. */
public interface ReplyHandler extends app.channel.ReplyTarget {
    default void reply(Object value) {
        c(value);
    }
}
