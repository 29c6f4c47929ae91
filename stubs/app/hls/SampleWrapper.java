/** Stand-in for the HLS sample-stream wrapper: its callback to the period. */
package app.hls;

import app.relay.CallbackHolder;

public final class SampleWrapper {
    public final CallbackHolder callback;

    public SampleWrapper(CallbackHolder callback) {
        this.callback = callback;
    }
}
