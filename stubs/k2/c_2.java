/** Stand-in for the upload scheduler: a(context, attempt, force). */
package k2;

public interface c_2 {
    void a(f2.i_2 context, int attempt, boolean force);
}
