/*
 * Runs MultiCallback store operations against an in-memory SQLite database wrapped by
 * SQLiteEventStore. Three queries are checked: deleting old events, reading dropped-event counts
 * grouped by source, and scheduling each stored transport context. Tests seed the tables with raw
 * SQL, then call execute on a MultiCallback whose first argument selects the operation.
 */
package app.decoder;

import static org.junit.Assert.*;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import java.util.*;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreQueriesTest {
    private final SQLiteDatabase db = SQLiteDatabase.create(null);
    /**
     * The clock is fixed at 1000; together with the 400 in the config, this puts the clean-up
     * cutoff at 600 in the first test.
     */
    private final SQLiteEventStore store = new SQLiteEventStore(db, () -> 1000L, new EventStoreConfig(400, 1_000));

    /**
     * Inserts one dropped-event row as source, reason and count.
     */
    private void dropped(Object source, Object reason, Object count) {
        db.execSQL("INSERT INTO log_event_dropped VALUES (?, ?, ?)", new Object[] {source, reason, count});
    }

    @Test
    public void cleanUpDeletesEventsOlderThanTheConfiguredAge() {
        for (long t : new long[] {100, 599, 600, 900}) {
            db.execSQL("INSERT INTO events VALUES ('b', ?)", new Object[] {t});
        }
        // Timestamps 100 and 599 fall below 1000 minus 400, so two rows are deleted while 600 and
        // 900 stay. The call returns the deleted count.
        assertEquals(2, new MultiCallback(9, store).execute());
        assertEquals(2, DatabaseUtils.queryNumEntries(db, "events"));
    }

    @Test
    public void droppedCountsAreGroupedBySourceAndReset() {
        dropped("s1", 1, 3);
        dropped("s2", 2, 5);
        dropped("s1", 4, 7);
        Map<String, List<long[]>> bySource = ((ClientMetrics) new MultiCallback(11, store).execute()).droppedBySource;
        // s1 keeps its rows in insertion order, so index 1 is the reason 4 row with count 7.
        assertArrayEquals(new long[] {4, 7}, bySource.get("s1").get(1));
        assertArrayEquals(new long[] {2, 5}, bySource.get("s2").get(0));
        // Running operation 10 through an Uploader resets the dropped counts, so the next read
        // comes back empty.
        assertNull(new MultiCallback(10, new Uploader(store)).execute());
        assertTrue(((ClientMetrics) new MultiCallback(11, store).execute()).droppedBySource.isEmpty());
    }

    @Test
    public void everyStoredContextIsScheduledOnce() {
        db.execSQL("INSERT INTO transport_contexts VALUES ('cct'), ('fl')");
        List<String> scheduled = new ArrayList<>();
        // Records backend name, attempt number and force flag as one string per scheduled context.
        WorkScheduler scheduler = (context, attempt, force) -> scheduled.add(context.backendName + attempt + force);
        assertNull(new MultiCallback(0, new WorkInitializer(store, scheduler)).execute());
        // Each stored context is scheduled once, with attempt 1 and force false, in table order.
        assertEquals(List.of("cct1false", "fl1false"), scheduled);
    }
}
