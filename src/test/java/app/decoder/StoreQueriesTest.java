package app.decoder;

import static org.junit.Assert.*;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreQueriesTest {
    private final SQLiteDatabase db = SQLiteDatabase.create(null);
    private final l2.j_2 store = new l2.j_2(db, () -> 1000L, new l2.a_2(400));

    private void insert(String table, Object... pairs) {
        ContentValues row = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            row.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        db.insertOrThrow(table, null, row);
    }

    private void dropped(String source, int reason, int count) {
        insert("log_event_dropped", "log_source", source, "reason", reason, "events_dropped_count", count);
    }

    @Test
    public void cleanUpDeletesEventsOlderThanTheConfiguredAge() {
        for (long t : new long[] {100, 599, 600, 900}) {
            insert("events", "backend_name", "b", "timestamp_ms", t);
        }
        assertEquals(2, new MultiCallback(9, store).d());
        assertEquals(2, DatabaseUtils.queryNumEntries(db, "events"));
    }

    @Test
    public void droppedCountsAreGroupedBySourceAndReset() {
        dropped("s1", 1, 3);
        dropped("s2", 2, 5);
        dropped("s1", 4, 7);
        i2.a_2 metrics = (i2.a_2) new MultiCallback(11, store).d();
        assertEquals(2, metrics.a.get("s1").size());
        assertArrayEquals(new long[] {4, 7}, metrics.a.get("s1").get(1));
        assertArrayEquals(new long[] {2, 5}, metrics.a.get("s2").get(0));
        assertNull(new MultiCallback(10, new k2.g_2(store)).d());
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "log_event_dropped"));
        assertTrue(((i2.a_2) new MultiCallback(11, store).d()).a.isEmpty());
    }

    @Test
    public void everyStoredContextIsScheduledOnce() {
        insert("transport_contexts", "backend_name", "cct");
        insert("transport_contexts", "backend_name", "fl");
        List<String> scheduled = new ArrayList<>();
        k2.c_2 scheduler = (context, attempt, force) -> scheduled.add(context.a + attempt + force);
        assertNull(new MultiCallback(0, new k2.i_2(store, scheduler)).d());
        assertEquals(List.of("cct1false", "fl1false"), scheduled);
    }
}
