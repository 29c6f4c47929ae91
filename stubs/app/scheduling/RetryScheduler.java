/** Stand-in for the scheduler that records each target's next attempt in the event store's database. */
package app.scheduling;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import app.store.SqliteStore;
import app.transport.TransportTarget;

public final class RetryScheduler implements Scheduler {
    private final SqliteStore store;

    public RetryScheduler(SqliteStore store) {
        this.store = store;
    }

    @Override
    public void schedule(TransportTarget target, int attempt, boolean force) {
        ContentValues row = new ContentValues();
        row.put("backend", target.backend);
        row.put("attempt", attempt);
        // Without force, an attempt already planned for the target is kept.
        int conflict = force ? SQLiteDatabase.CONFLICT_REPLACE : SQLiteDatabase.CONFLICT_IGNORE;
        store.getDatabase().insertWithOnConflict("next_attempts", null, row, conflict);
    }
}
