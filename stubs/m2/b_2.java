/** Stand-in for a critical section run under the event store's guard: d() does the work. */
package m2;

public interface b_2 {
    Object d();
}
