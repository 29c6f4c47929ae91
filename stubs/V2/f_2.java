/** Stand-in for the task's success listener. */
package V2;

public interface f_2 {
    void e(Object result);
}
