/** Stand-in for the camera's session runnable: applies the session config update and completes the completer. */
package app.camera;

import androidx.concurrent.futures.Completer;

public final class SessionConfigUpdate implements Runnable {
    private final Completer completer;

    public SessionConfigUpdate(int kind, Object session, Completer completer) {
        this.completer = completer;
    }

    @Override
    public void run() {
        completer.set(null);
    }
}
