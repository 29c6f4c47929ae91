/** Stand-in for the uploader: hands a backend's stored events to it, or schedules a retry when it refuses. */
package app.scheduling;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import app.store.EventLog;
import app.sync.Guard;
import app.transport.TransportTarget;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import java.util.function.BiPredicate;

public final class UploadRunner {
    public final Context context;
    public final EventLog eventLog;
    public final Scheduler workScheduler;
    public final Guard guard;
    private final BiPredicate<TransportTarget, Long> backend;

    public UploadRunner(Context context, EventLog eventLog, Scheduler workScheduler, Guard guard, BiPredicate<TransportTarget, Long> backend) {
        this.context = context;
        this.eventLog = eventLog;
        this.workScheduler = workScheduler;
        this.guard = guard;
        this.backend = backend;
    }

    /** Sends the backend's event count; accepted events are removed, a refused batch stays for the retry. */
    public void performUpload(TransportTarget target, int attempt) {
        SQLiteDatabase db = ((SQLiteEventStore) eventLog).getDatabase();
        String[] args = {target.backend};
        long pending = android.database.DatabaseUtils.queryNumEntries(db, "events", "backend_name = ?", args);
        if (pending == 0) return;
        if (backend.test(target, pending)) db.delete("events", "backend_name = ?", args);
        else workScheduler.schedule(target, attempt + 1, false);
    }
}
