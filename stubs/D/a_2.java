/** Stand-in for an async function from a value to a future. */
package D;

public interface a_2 {
    c3.b_2 apply(Object value);
}
