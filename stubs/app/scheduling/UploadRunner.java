/** Stand-in for the uploader: sends a target's pending events to its backend, or schedules a retry. */
package app.scheduling;

import android.content.Context;
import app.store.EventLog;
import app.sync.Guard;
import app.transport.TransportTarget;
import java.util.List;
import java.util.function.BiPredicate;

public final class UploadRunner {
    public final Context context;
    public final EventLog eventLog;
    public final Scheduler workScheduler;
    public final Guard guard;
    private final BiPredicate<TransportTarget, List<byte[]>> backend;

    public UploadRunner(Context context, EventLog eventLog, Scheduler workScheduler, Guard guard, BiPredicate<TransportTarget, List<byte[]>> backend) {
        this.context = context;
        this.eventLog = eventLog;
        this.workScheduler = workScheduler;
        this.guard = guard;
        this.backend = backend;
    }

    /** Sends what is pending; sent events are removed, a refused batch stays and is retried later. */
    public void performUpload(TransportTarget target, int attempt) {
        List<byte[]> events = eventLog.pending(target);
        if (events.isEmpty()) return;
        if (backend.test(target, events)) eventLog.remove(target);
        else workScheduler.schedule(target, attempt + 1, false);
    }
}
