/** Stand-in for the camera image reader's image-available listener. */
package A;

public interface Q_2 {
    void f(S_2 reader);
}
