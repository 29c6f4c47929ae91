/** Stand-in for the store work that resets the dropped-event counts. */
package l2;

import android.database.sqlite.SQLiteDatabase;
import java.util.function.Function;

public final class g_2 implements Function<SQLiteDatabase, Object> {
    public g_2(j_2 store, int kind) {
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        db.delete("log_event_dropped", null, null);
        return null;
    }
}
