/** Stand-in for the snapshot result: a(bytes) success, b(error) failure. */
package T4;

public interface y0_2 {
    void a(Object value);

    void b(w_2 error);
}
