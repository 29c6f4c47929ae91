/** Stand-in for the SQLite event store, also the guard: sections run in a transaction, waiting out a lock. */
package app.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.SystemClock;
import app.sync.Guard;
import app.sync.SyncException;
import app.time.TimeSource;
import app.transport.TransportTarget;
import java.util.ArrayList;
import java.util.List;

public class SqliteStore extends SQLiteOpenHelper implements Guard, EventLog {
    public static final class Config {
        public final long lockTimeoutMs;

        public Config(long lockTimeoutMs) {
            this.lockTimeoutMs = lockTimeoutMs;
        }
    }

    public final TimeSource clock;
    public final Config config;

    public SqliteStore(Context context, String name, TimeSource clock, Config config) {
        super(context, name, null, 1);
        this.clock = clock;
        this.config = config;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, backend TEXT NOT NULL, payload BLOB NOT NULL)");
        db.execSQL("CREATE TABLE next_attempts (backend TEXT PRIMARY KEY, attempt INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int from, int to) {}

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    @Override
    public Object runGuarded(m2.b_2 section) {
        SQLiteDatabase db = getDatabase();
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
            Object result = section.d();
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void add(TransportTarget target, byte[] payload) {
        ContentValues row = new ContentValues();
        row.put("backend", target.backend);
        row.put("payload", payload);
        getDatabase().insertOrThrow("events", null, row);
    }

    @Override
    public List<byte[]> pending(TransportTarget target) {
        List<byte[]> out = new ArrayList<>();
        try (Cursor c = getDatabase().rawQuery("SELECT payload FROM events WHERE backend = ? ORDER BY _id", new String[] {target.backend})) {
            while (c.moveToNext()) out.add(c.getBlob(0));
        }
        return out;
    }

    @Override
    public void remove(TransportTarget target) {
        getDatabase().delete("events", "backend = ?", new String[] {target.backend});
    }
}
