/** Stand-in for the task helpers: h(failure) and i(value) finished tasks, b(task, timeout, unit) await, o(items) set of. */
package K2;

import V2.r_2;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class t_2 {
    public static r_2 h(Exception failure) {
        r_2 task = new r_2();
        task.setException(failure);
        return task;
    }

    public static r_2 i(Object value) {
        r_2 task = new r_2();
        task.setResult(value);
        return task;
    }

    public static Object b(V2.i_2 task, long timeout, TimeUnit unit)
            throws ExecutionException, InterruptedException, TimeoutException {
        r_2 t = (r_2) task;
        long end = System.nanoTime() + unit.toNanos(timeout);
        synchronized (t.a) {
            while (!t.c) {
                long left = end - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException("Timed out waiting for Task");
                }
                TimeUnit.NANOSECONDS.timedWait(t.a, left);
            }
            if (t.d) {
                throw new CancellationException("Task is already canceled");
            }
            if (t.f != null) {
                throw new ExecutionException(t.f);
            }
            return t.e;
        }
    }

    public static Set o(Object[] items) {
        return new LinkedHashSet<>(Arrays.asList(items));
    }
}
