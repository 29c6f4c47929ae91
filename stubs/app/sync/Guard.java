/** Stand-in for the synchronization guard: runs a critical section exclusively. */
package app.sync;

public interface Guard {
    Object runGuarded(CriticalSection section);
}
