/** Stand-in for a consumer of values. */
package w0;

public interface d_2 {
    void accept(Object value);
}
