/** Stand-in for a completable job: the first completion wins. */
package app.tasks;

public final class TaskHandleImpl {
    public Object result;
    public boolean completed;

    public synchronized boolean complete(Object value) {
        if (completed) {
            return false;
        }
        completed = true;
        result = value;
        return true;
    }
}
