package M4;

/** Stand-in for Flutter's StandardMessageCodec; arguments reach the views as the Dart side sent them. */
public class u_2 {
    public static final u_2 a = new u_2();
}
