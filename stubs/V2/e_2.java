/** Stand-in for the task's failure listener. */
package V2;

public interface e_2 {
    void k(Exception failure);
}
