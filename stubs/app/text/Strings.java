/** Stand-in for the string helpers. */
package app.text;

public final class Strings {
    public static boolean startsWith(String text, String prefix) {
        return text.startsWith(prefix);
    }
}
