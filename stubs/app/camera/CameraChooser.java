/** Stand-in for the camera selector: picks the first camera facing the wanted way. */
package app.camera;

import java.util.List;

public final class CameraChooser {
    public static final CameraChooser FRONT = new CameraChooser(true);
    private final boolean front;

    private CameraChooser(boolean front) {
        this.front = front;
    }

    /** The index of the chosen camera among cameras (true for a front one). */
    public int select(List<Boolean> cameras) {
        int index = cameras.indexOf(front);
        if (index < 0) {
            throw new IllegalArgumentException("No available camera can be found");
        }
        return index;
    }
}
