/** Stand-in for a coroutine job handle. */
package app.tasks;

public interface TaskHandle {
}
