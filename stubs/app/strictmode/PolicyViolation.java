/** Stand-in for the fragment strict-mode violation. */
package app.strictmode;

public class PolicyViolation extends RuntimeException {
    public PolicyViolation(String message) {
        super(message);
    }
}
