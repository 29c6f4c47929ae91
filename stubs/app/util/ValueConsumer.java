/** Stand-in for AndroidX's Consumer. */
package app.util;

public interface ValueConsumer {
    void accept(Object value);
}
