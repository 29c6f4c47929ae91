/** Stand-in for Kotlin's zero-argument function type. */
package app.functions;

public interface Callback0 {
    Object call();
}
