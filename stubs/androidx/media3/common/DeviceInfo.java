/** Stand-in for the playback device info. */
package androidx.media3.common;

public final class DeviceInfo {
}
