package M4;

/** Stand-in for Flutter's MethodChannel: b(handler) serves calls from Dart, a(method, args, result) calls Dart. */
public final class j_2 {
    public final f_2 messenger;
    public final String name;

    public j_2(f_2 messenger, String name, int codec) {
        this.messenger = messenger;
        this.name = name;
    }

    public void b(o_2 handler) {
        messenger.setHandler(name, handler);
    }

    public void a(String method, Object arguments, p_2 result) {
        messenger.sent.add(name + " " + method + (arguments == null ? "" : " " + arguments));
    }
}
