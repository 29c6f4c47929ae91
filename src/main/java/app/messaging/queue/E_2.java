/** Condition a capture result must meet; {@code a} names the 3A states it waits for. */
package app.messaging.queue;

public final class E_2 {
    public final int a;

    public E_2(int a) {
        this.a = a;
    }
}
