/** Stand-in for a future that is completed from outside. */
package app.futures;

public interface SettableResult {
    boolean set(Object value);

    boolean setException(Throwable error);
}
