/** Stand-in for the camera image reader: gives its latest image, or null when none is waiting. */
package A;

public interface S_2 {
    app.camera.ImageProxy acquireLatestImage();
}
