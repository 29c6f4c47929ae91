/** Stand-in for a listener event: c(listener) tells one listener. */
package w0;

public interface j_2 {
    void c(Object listener);
}
