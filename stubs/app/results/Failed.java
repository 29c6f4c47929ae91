/** Stand-in for Kotlin's Result failure: the value of a call that threw. */
package app.results;

public final class Failed {
    public final Throwable exception;

    public Failed(Throwable exception) {
        this.exception = exception;
    }
}
