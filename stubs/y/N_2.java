/** Stand-in for the image capture failure. */
package y;

public final class N_2 extends Exception {
    public N_2(String message, Throwable cause) {
        super(message, cause);
    }
}
