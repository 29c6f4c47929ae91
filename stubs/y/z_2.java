/** Stand-in for CameraX's frame analyzer. */
package y;

public interface z_2 {
    void a(e0_2 frame);
}
