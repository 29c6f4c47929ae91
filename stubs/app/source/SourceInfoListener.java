/** Stand-in for the progressive source's refresh listener. */
package app.source;

public interface SourceInfoListener {
    void onSourceInfoRefreshed(long durationUs, boolean seekable, boolean live);
}
