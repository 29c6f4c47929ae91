/** Stand-in for a camera control whose resolver is left unfinished. */
package app.camera;

public final class ControlRequest {
}
