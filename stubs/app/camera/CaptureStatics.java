/** Stand-in for a camera class whose static value is read before a body that is left unfinished. */
package app.camera;

public final class CaptureStatics {
    public static int value;
}
