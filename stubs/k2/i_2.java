/** Stand-in for the work initializer: store {@code b}, scheduler {@code c}. */
package k2;

public final class i_2 {
    public final l2.d_2 b;
    public final c_2 c;

    public i_2(l2.d_2 store, c_2 scheduler) {
        b = store;
        c = scheduler;
    }
}
