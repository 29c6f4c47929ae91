/** Stand-in for a seek mapper: b(timeUs) gives the sample index for a time. */
package Y0;

public interface g_2 {
    long b(long timeUs);
}
