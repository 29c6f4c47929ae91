/** Stand-in for a plain function from one value to another. */
package o;

public interface a_2 {
    Object apply_2(Object value);
}
