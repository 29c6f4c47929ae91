/** Stand-in for the player's interface: only its listener is used. */
package androidx.media3.common;

import androidx.media3.common.text.CueGroup;

import java.util.List;

public interface Player {
    /** Stand-in for the player listener: each event method does nothing unless overridden. */
    interface Listener {
        default void onMediaMetadataChanged(MediaMetadata metadata) {
        }

        default void onAudioAttributesChanged(AudioAttributes attributes) {
        }

        default void onCues(CueGroup cues) {
        }

        default void onPlaybackParametersChanged(PlaybackParameters parameters) {
        }

        default void onCues(List cues) {
        }

        default void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        }

        default void onVideoSizeChanged(VideoSize videoSize) {
        }
    }
}
