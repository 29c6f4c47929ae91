/** Stand-in for the plugin error: code {@code a}, message {@code b}, details {@code c}. */
package T4;

public final class w_2 {
    public final String a;
    public final String b;
    public final Object c;

    public w_2(String code, String message, Object details) {
        a = code;
        b = message;
        c = details;
    }
}
