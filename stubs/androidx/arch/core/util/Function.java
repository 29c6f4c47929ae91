/** Stand-in for a plain function from one value to another. */
package androidx.arch.core.util;

public interface Function {
    Object apply_2(Object value);
}
