/** Stand-in for a merged function; kind 18 turns a lock timeout into a SyncException. */
package app.functions;

import app.sync.SyncException;

public final class SwitchFunction {
    private final int kind;

    public SwitchFunction(int kind) {
        this.kind = kind;
    }

    public Object apply(Object argument) {
        if (kind != 18) throw new IllegalStateException("kind " + kind);
        throw new SyncException("Timed out while trying to acquire the lock.", (Throwable) argument);
    }
}
