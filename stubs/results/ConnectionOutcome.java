/** Stand-in for a connection result: a status code, 0 meaning success. */
package results;

public final class ConnectionOutcome {
    public final int code;

    public ConnectionOutcome(int code) {
        this.code = code;
    }
}
