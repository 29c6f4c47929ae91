/** Stand-in for the event store: events waiting per transport target. */
package app.store;

import app.transport.TransportTarget;
import java.util.List;

public interface EventLog {
    void add(TransportTarget target, byte[] payload);

    List<byte[]> pending(TransportTarget target);

    void remove(TransportTarget target);
}
