/** Stand-in for a critical section run under the event store's guard. */
package app.sync;

public interface CriticalSection {
    Object execute();
}
