/** Stand-in for a settable future, completed through its completer. */
package app.camera;

import androidx.concurrent.futures.Completer;

public final class SettableCameraFuture {
    public Completer completer;
}
