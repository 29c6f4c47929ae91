/** Stand-in for the store work that loads the transport contexts. */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.google.android.datatransport.runtime.TransportContext;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Reads only each context's backend name. The library also reads priority and extras.
 */
public final class TransportContextsQuery implements Function<SQLiteDatabase, Object> {
    public TransportContextsQuery(int kind) {
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        List<TransportContext> contexts = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT backend_name FROM transport_contexts", new String[0])) {
            while (cursor.moveToNext()) {
                contexts.add(new TransportContext(cursor.getString(0)));
            }
        }
        return contexts;
    }
}
