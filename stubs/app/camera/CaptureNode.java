/** Stand-in for the capture node: the request in progress. */
package app.camera;

public final class CaptureNode {
    public Object inputRequest;
}
