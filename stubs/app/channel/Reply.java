package app.channel;

/** Stand-in for Flutter's MethodChannel.Result under its last name; the host's result implements it. */
public interface Reply extends app.bridge.ReplyHandler {
}
