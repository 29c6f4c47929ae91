/** Stand-in for a player message: target, type, payload and whether it was delivered. */
package app.playback;

public final class QueuedMessage {
    public final MessageTarget target;
    public final int type;
    public final Object payload;
    public boolean delivered;

    public QueuedMessage(MessageTarget target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }
}
