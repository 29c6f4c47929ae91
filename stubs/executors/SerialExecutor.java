/** Stand-in for the camera control's sequential executor. */
package executors;

public final class SerialExecutor {}
