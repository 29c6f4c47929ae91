/** Stand-in for the store work that loads the transport contexts. */
package B0;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class f_2 implements Function<SQLiteDatabase, Object> {
    public f_2(int kind) {
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        List<f2.i_2> contexts = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT backend_name FROM transport_contexts", new String[0])) {
            while (cursor.moveToNext()) {
                contexts.add(new f2.i_2(cursor.getString(0)));
            }
        }
        return contexts;
    }
}
