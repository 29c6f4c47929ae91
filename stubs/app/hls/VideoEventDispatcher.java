/** Stand-in for the video renderer's event dispatcher: holds its listener. */
package app.hls;

public final class VideoEventDispatcher {
    public final Object listener;

    public VideoEventDispatcher(Object listener) {
        this.listener = listener;
    }
}
