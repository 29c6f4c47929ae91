/** Stand-in for Kotlin's createFailure: wraps a throwable as a failed result. */
package app.outcomes;

import app.results.Failed;

public final class Failures {
    public static Object of(Throwable exception) {
        return new Failed(exception);
    }
}
