/** Stand-in for Kotlin's Unit. */
package app.results;

public final class Done {
    public static final Done INSTANCE = new Done();

    private Done() {
    }
}
