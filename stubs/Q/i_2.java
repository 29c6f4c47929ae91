/** Stand-in for the completer of a resolver's future {@code a}: b(value) completes it, c(failure) fails it. */
package Q;

public class i_2 {
    public final c3.b_2 a = new c3.b_2();

    public boolean b(Object value) {
        return a.complete(value);
    }

    public boolean c(Throwable failure) {
        return a.completeExceptionally(failure);
    }
}
