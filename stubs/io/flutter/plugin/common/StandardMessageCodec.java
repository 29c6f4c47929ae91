package io.flutter.plugin.common;

/** Stand-in for Flutter's StandardMessageCodec; arguments reach the views as the Dart side sent them. */
public class StandardMessageCodec {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
