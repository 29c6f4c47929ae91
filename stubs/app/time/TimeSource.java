/** Stand-in for a clock in milliseconds. */
package app.time;

public interface TimeSource {
    long now();
}
