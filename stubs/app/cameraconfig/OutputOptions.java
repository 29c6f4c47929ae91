/** Stand-in for the image-output option keys. */
package app.cameraconfig;

public final class OutputOptions {
    public static final String TARGET_RESOLUTION = "imageOutput.targetResolution";
}
