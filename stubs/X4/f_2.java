package X4;

/** Stand-in for the video-player plugin's message codec. */
public final class f_2 extends io.flutter.plugin.common.StandardMessageCodec {
    public static final f_2 d = new f_2();
}
