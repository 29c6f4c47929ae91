/** Stand-in for the transport event store over SQLite, also the uploader's guard: clock {@code T}, config {@code V}, a() database, c(work) in a guarded transaction, j(cursor, fn) then close. */
package l2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.function.Function;

public final class j_2 extends app.store.SqliteStore implements c_2, d_2 {
    public final n2.c_2 T;
    public final a_2 V;

    public j_2(SQLiteDatabase db, n2.c_2 clock, a_2 config) {
        super(db, clock, config);
        T = clock;
        V = config;
        db.execSQL("CREATE TABLE IF NOT EXISTS events (backend_name TEXT, timestamp_ms INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS transport_contexts (backend_name TEXT UNIQUE)");
        db.execSQL("CREATE TABLE IF NOT EXISTS log_event_dropped (log_source TEXT, reason INTEGER, events_dropped_count INTEGER)");
    }

    public SQLiteDatabase a() {
        return getDatabase();
    }

    public Object c(Function<SQLiteDatabase, Object> work) {
        return runGuarded(() -> work.apply(getDatabase()));
    }

    public static Object j(Cursor cursor, Function<Cursor, Object> read) {
        try {
            return read.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
