/** Stand-in for the video-player plugin's platform view: a view showing the given player. */
package io.flutter.plugins.videoplayer;

import android.content.Context;
import android.view.View;

import androidx.media3.exoplayer.ExoPlayerImpl;
import io.flutter.plugin.platform.PlatformView;

public final class PlatformVideoView implements PlatformView {
    public final View view;
    public final ExoPlayerImpl player;

    public PlatformVideoView(Context context, ExoPlayerImpl player) {
        this.player = player;
        this.view = new View(context);
        this.view.setTag(player);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void dispose() {
    }
}
