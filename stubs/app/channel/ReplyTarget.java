package app.channel;

/** Stand-in for Flutter's MethodChannel.Result under a third name; the members are M4.p_2's. */
public interface ReplyTarget extends l4.b_2 {
}
