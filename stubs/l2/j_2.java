/** Stand-in for the transport event store over SQLite: clock {@code T}, config {@code V}, a() database, c(work) in a transaction, j(cursor, fn) then close. */
package l2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.function.Function;

public final class j_2 implements c_2, d_2 {
    public final n2.c_2 T;
    public final a_2 V;
    private final SQLiteDatabase db;

    public j_2(SQLiteDatabase db, n2.c_2 clock, a_2 config) {
        this.db = db;
        T = clock;
        V = config;
        db.execSQL("CREATE TABLE IF NOT EXISTS events (backend_name TEXT, timestamp_ms INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS transport_contexts (backend_name TEXT UNIQUE)");
        db.execSQL("CREATE TABLE IF NOT EXISTS log_event_dropped (log_source TEXT, reason INTEGER, events_dropped_count INTEGER)");
    }

    public SQLiteDatabase a() {
        return db;
    }

    public Object c(Function<SQLiteDatabase, Object> work) {
        db.beginTransaction();
        try {
            Object result = work.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public static Object j(Cursor cursor, Function<Cursor, Object> read) {
        try {
            return read.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
