/** Stand-in for the media library's state assertions. */
package app.checks;

public final class Conditions {
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
