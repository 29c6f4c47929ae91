/** Stand-in for the transport event store over SQLite, also the uploader's guard: its wall clock, inTransaction(work) in a guarded transaction, tryWithCursor(cursor, fn) then close. */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.google.android.datatransport.runtime.time.Clock;
import java.util.function.Function;

/**
 * Creates small tables keyed by backend name. The library instead links events to
 * transport-context rows and stores many more columns.
 */
public final class SQLiteEventStore extends app.store.SqliteStore implements ClientHealthMetricsStore, EventStore {
    public final Clock wallClock;

    public SQLiteEventStore(SQLiteDatabase db, Clock clock, EventStoreConfig config) {
        super(db, clock, config);
        wallClock = clock;
        db.execSQL("CREATE TABLE IF NOT EXISTS events (backend_name TEXT, timestamp_ms INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS transport_contexts (backend_name TEXT UNIQUE)");
        db.execSQL("CREATE TABLE IF NOT EXISTS log_event_dropped (log_source TEXT, reason INTEGER, events_dropped_count INTEGER)");
    }

    public Object inTransaction(Function<SQLiteDatabase, Object> work) {
        return runGuarded(() -> work.apply(getDatabase()));
    }

    public static Object tryWithCursor(Cursor cursor, Function<Cursor, Object> read) {
        try {
            return read.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
