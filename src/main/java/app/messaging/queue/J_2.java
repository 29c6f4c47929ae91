/** Waits up to {@code b} ns for a capture result meeting {@code c}; the wait completes through {@code a}. */
package app.messaging.queue;

public final class J_2 {
    public Q.i_2 a;
    public final long b;
    public final E_2 c;

    public J_2(long timeoutNs, E_2 condition) {
        this.b = timeoutNs;
        this.c = condition;
    }
}
