/** Stand-in for the scheduler that records each backend's next attempt in the store's database. */
package app.scheduling;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import app.transport.TransportTarget;

public final class RetryScheduler implements Scheduler {
    private final SQLiteDatabase db;

    public RetryScheduler(SQLiteDatabase db) {
        this.db = db;
        db.execSQL("CREATE TABLE IF NOT EXISTS next_attempts (backend_name TEXT PRIMARY KEY, attempt INTEGER NOT NULL)");
    }

    @Override
    public void schedule(TransportTarget target, int attempt, boolean force) {
        ContentValues row = new ContentValues();
        row.put("backend_name", target.backend);
        row.put("attempt", attempt);
        // Without force, an attempt already planned for the backend is kept.
        db.insertWithOnConflict("next_attempts", null, row, force ? SQLiteDatabase.CONFLICT_REPLACE : SQLiteDatabase.CONFLICT_IGNORE);
    }
}
