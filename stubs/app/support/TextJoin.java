/** Stand-in for Kotlin's string-builder concatenation helper. */
package app.support;

public final class TextJoin {
    public static String join(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
