/** Stand-in for the uploader: event store {@code i}. */
package k2;

public final class g_2 {
    public final l2.d_2 i;

    public g_2(l2.d_2 store) {
        i = store;
    }
}
