/** Stand-in for the cursor reader that groups dropped-event rows by log source into client metrics. */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import app.plugin.ValueBuilder;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * These metrics hold only per-source dropped counts. The library's also carry a time window and
 * storage figures.
 */
public final class DroppedEventsReader implements Function<Cursor, Object> {
    private final Map<String, List<long[]>> bySource;
    private final ValueBuilder builder;

    public DroppedEventsReader(Object store, Map bySource, ValueBuilder builder, int kind) {
        this.bySource = bySource;
        this.builder = builder;
    }

    @Override
    public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            bySource.computeIfAbsent(cursor.getString(0), k -> new ArrayList<>())
                    .add(new long[] {cursor.getInt(1), cursor.getLong(2)});
        }
        builder.value = bySource;
        return new ClientMetrics((Map) builder.value);
    }
}
