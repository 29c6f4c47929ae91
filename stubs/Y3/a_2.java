/** Stand-in for the ML Kit failure, with its error code. */
package Y3;

public final class a_2 extends Exception {
    public a_2(String message, int code) {
        super(message);
    }
}
