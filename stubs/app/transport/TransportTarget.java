/** Stand-in for a transport context: the backend events go to. */
package app.transport;

public final class TransportTarget {
    public final String backend;

    public TransportTarget(String backend) {
        this.backend = backend;
    }
}
