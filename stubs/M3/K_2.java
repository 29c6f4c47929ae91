/** Stand-in for a bound service request: task {@code b} finished when the work is done. */
package M3;

public final class K_2 {
    public final com.google.android.gms.tasks.TaskImpl b = new com.google.android.gms.tasks.TaskImpl();
}
