/** Stand-in for a transport context: backend name {@code a}. */
package f2;

public final class i_2 {
    public final String a;

    public i_2(String backend) {
        a = backend;
    }
}
