/** Stand-in for the store work that resets the dropped-event counts. */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.sqlite.SQLiteDatabase;
import java.util.function.Function;

public final class DroppedCountsReset implements Function<SQLiteDatabase, Object> {
    public DroppedCountsReset(SQLiteEventStore store, int kind) {
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        db.delete("log_event_dropped", null, null);
        return null;
    }
}
