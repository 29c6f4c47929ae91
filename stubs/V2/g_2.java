/** Stand-in for the task's wrapper of a failure raised when the result is read. */
package V2;

public final class g_2 extends RuntimeException {
    public g_2(Throwable cause) {
        super(cause);
    }
}
