package M4;

/** Stand-in for Flutter's MethodChannel.Result: a(code, message, details) error, b() not implemented, c(value) success. */
public interface p_2 {
    void a(String code, String message, Object details);

    void b();

    void c(Object value);
}
