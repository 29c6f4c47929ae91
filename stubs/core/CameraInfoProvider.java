/** Stand-in for the camera info the preview stream observer belongs to. */
package core;

public interface CameraInfoProvider {}
