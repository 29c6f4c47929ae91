/*
 * Checks one dispatch pass over an event store kept in a fresh in-memory SQLite database, once
 * with the active network connected and once without. attempt seeds two cct rows, one 5 000 ms old
 * and one at the store's fixed clock. It then sets the shadowed active network and runs a
 * DispatchRunnable for attempt 1, whose UploadRunner records the count of every upload it sends.
 * Both tests expect the older row to be gone, so only one event is sent or left.
 */
package app.kyc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import app.scheduling.RetryScheduler;
import app.scheduling.UploadRunner;
import app.transport.TransportTarget;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class UploadDispatchTest {
    private final SQLiteDatabase db = SQLiteDatabase.create(null);
    /**
     * The store's clock lambda returns this value, so time stands still at 10 000 ms for every
     * query.
     */
    private final long now = 10_000;
    private final SQLiteEventStore events = new SQLiteEventStore(db, () -> now, new EventStoreConfig(1_000, 1_000));
    private final List<Long> sent = new ArrayList<>();
    private int completions;

    private void attempt(boolean connected) {
        // Stamps 5 000 and 10 000: the first is 5 000 ms behind the clock, the second is current.
        for (long stamp : new long[] {now - 5_000, now}) {
            ContentValues row = new ContentValues();
            row.put("backend_name", "cct");
            row.put("timestamp_ms", stamp);
            db.insert("events", null, row);
        }
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        NetworkInfo.DetailedState detail = connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(detail, ConnectivityManager.TYPE_WIFI, 0, true, state));
        // The same store object fills both store arguments, and the last lambda appends to sent
        // the count n that each upload hands it.
        UploadRunner runner = new UploadRunner(RuntimeEnvironment.getApplication(), events, new RetryScheduler(db), events, (t, n) -> sent.add(n));
        // Runs synchronously on the test thread; the last lambda counts completions, which both
        // tests expect to reach exactly 1.
        new DispatchRunnable(runner, new TransportTarget("cct"), 1, () -> completions++).run();
    }

    private long count(String table) {
        return DatabaseUtils.queryNumEntries(db, table);
    }

    @Test
    public void connectedUploadsWhatOutlivedTheCleanup() {
        attempt(true);
        assertEquals(List.of(1L), sent);
        assertEquals(0, count("events"));
        assertEquals(0, count("next_attempts"));
        assertEquals(1, completions);
    }

    @Test
    public void withoutConnectionTheNextAttemptIsScheduled() {
        attempt(false);
        assertTrue(sent.isEmpty());
        assertEquals(1, count("events"));
        // Attempt 1 failed for lack of a network, so the row for backend cct records attempt 2.
        assertEquals(2, DatabaseUtils.longForQuery(db, "SELECT attempt FROM next_attempts WHERE backend_name = ?", new String[] {"cct"}));
        // The failed pass must leave no transaction open on the shared database.
        assertFalse(db.inTransaction());
        assertEquals(1, completions);
    }
}
