/** Stand-in for a wait for the repeating request to start, completed through its completer. */
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.Completer;

public final class WaitForRepeatingRequestStart {
    public Completer startStreamingCompleter;
}
