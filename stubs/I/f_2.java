/** Stand-in for the cursor reader that groups dropped-event rows by log source into client metrics. */
package I;

import android.database.Cursor;
import app.plugin.ValueBuilder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class f_2 implements Function<Cursor, Object> {
    private final Map<String, List<long[]>> bySource;
    private final ValueBuilder builder;

    public f_2(Object store, Map bySource, ValueBuilder builder, int kind) {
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
        return new i2.a_2((Map) builder.value);
    }
}
