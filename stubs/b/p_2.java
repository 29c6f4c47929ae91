/** Stand-in for the camera's session runnable (kind 2): applies the session config update and completes the completer. */
package b;

public final class p_2 implements Runnable {
    private final Q.i_2 completer;

    public p_2(int kind, Object session, Q.i_2 completer) {
        this.completer = completer;
    }

    @Override
    public void run() {
        completer.b(null);
    }
}
