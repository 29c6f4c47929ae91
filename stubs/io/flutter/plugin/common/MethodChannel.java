package io.flutter.plugin.common;

/** Stand-in for Flutter's MethodChannel: serves calls from Dart on its name and records calls towards Dart. */
public final class MethodChannel {
    public final BinaryMessenger messenger;
    public final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setHandler(name, handler);
    }

    public void invokeMethod(String method, Object arguments, Result result) {
        messenger.sent.add(name + " " + method + (arguments == null ? "" : " " + arguments));
    }

    /** Stand-in for Flutter's MethodCallHandler. */
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result) throws Exception;
    }

    /** Stand-in for Flutter's MethodChannel.Result. */
    public interface Result {
        void error(String code, String message, Object details);

        void notImplemented();

        void success(Object value);
    }
}
