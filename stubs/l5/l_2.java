/** Stand-in for Kotlin's Function1. */
package l5;

public interface l_2 {
    Object c(Object value);
}
