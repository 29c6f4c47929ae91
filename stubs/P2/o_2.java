/** Stand-in for the Kotlin/Java helpers: n(text, number) concatenates, w(value) refuses null. */
package P2;

public final class o_2 {
    public static String n(String text, int number) {
        return text + number;
    }

    public static void w(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
