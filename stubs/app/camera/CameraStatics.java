/** Stand-in for a camera class whose static instance is read before closing. */
package app.camera;

public final class CameraStatics {
    public static final CameraStatics INSTANCE = new CameraStatics();
}
