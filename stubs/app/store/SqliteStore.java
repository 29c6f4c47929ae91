/** Stand-in for the event store as the uploader's guard over its database: sections run in a transaction, waiting out a lock. */
package app.store;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.os.SystemClock;
import app.sync.Guard;
import app.sync.SyncException;
import app.time.TimeSource;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig;

public class SqliteStore implements Guard {
    public final TimeSource clock;
    public final EventStoreConfig config;
    private final SQLiteDatabase db;

    public SqliteStore(SQLiteDatabase db, TimeSource clock, EventStoreConfig config) {
        this.db = db;
        this.clock = clock;
        this.config = config;
    }

    /**
     * Returns the database it was given, while the real store opens it through its schema manager
     * and retries while the database is locked.
     */
    public SQLiteDatabase getDatabase() {
        return db;
    }

    @Override
    public Object runGuarded(app.sync.CriticalSection section) {
        long start = clock.now();
        while (true) {
            try {
                db.beginTransaction();
                break;
            } catch (SQLiteDatabaseLockedException e) {
                if (clock.now() >= start + config.lockTimeoutMs) throw new SyncException("Timed out while trying to acquire the lock.", e);
                SystemClock.sleep(50L);
            }
        }
        try {
            Object result = section.execute();
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
