/** Stand-in for the store work that deletes events stamped before a time and gives how many went. */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.sqlite.SQLiteDatabase;
import java.util.function.Function;

public final class OldEventsCleanup implements Function<SQLiteDatabase, Object> {
    private final long before;

    public OldEventsCleanup(int kind, long before, Object store) {
        this.before = before;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        return db.delete("events", "timestamp_ms < ?", new String[] {String.valueOf(before)});
    }
}
