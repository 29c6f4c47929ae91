/** Stand-in for the store clock: a() time in ms; it is also the guard's clock. */
package n2;

public interface c_2 extends app.time.TimeSource {
    long a();

    @Override
    default long now() {
        return a();
    }
}
