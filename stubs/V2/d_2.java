/** Stand-in for the task's completion listener. */
package V2;

public interface d_2 {
    void g(i_2 task);
}
