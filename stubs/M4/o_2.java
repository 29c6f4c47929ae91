package M4;

/** Stand-in for Flutter's MethodCallHandler. */
public interface o_2 {
    void e(n_2 call, l4.b_2 result) throws Exception;
}
