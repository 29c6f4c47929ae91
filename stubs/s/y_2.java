/** The live-data observer ({@code androidx.lifecycle.C_2}) under the camera's name. */
package s;

public interface y_2 extends androidx.lifecycle.C_2 {
}
