/** Stand-in for a client connection that takes the outcome of its connection attempt. */
package service;

public interface ClientConnection {
    void handleOutcome(results.ConnectionOutcome outcome);
}
