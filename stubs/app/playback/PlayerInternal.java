/** Stand-in for the internal player: delivers messages to their targets. */
package app.playback;

public final class PlayerInternal {
    public static void deliverMessage(QueuedMessage message) throws PlaybackError {
        try {
            message.target.handleMessage(message.type, message.payload);
        } finally {
            message.delivered = true;
        }
    }
}
