/** Stand-in for the work scheduler: plans the next upload attempt for a target. */
package app.scheduling;

import app.transport.TransportTarget;

public interface Scheduler {
    void schedule(TransportTarget target, int attempt, boolean force);
}
