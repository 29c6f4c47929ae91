/*
 * Checks MultiCallback as a task listener that forwards a task's outcome to a target chosen by its
 * variant number. Targets include position and value callbacks, a location client, an error
 * callback, a location-enabled reply, the wakeful intent list, a bind request, a scheduled future
 * and a reply handler. Each test registers or calls the relay with already-completed tasks from
 * Tasks, then reads the shared seen list or the target's state.
 */
package app.decoder;

import static org.junit.Assert.*;

import android.content.Intent;
import android.location.Location;
import app.plugin.ReplyHandler;
import com.baseflow.geolocator.errors.ErrorCallback;
import com.baseflow.geolocator.location.FusedLocationClient;
import com.baseflow.geolocator.location.LocationServiceListener;
import com.baseflow.geolocator.location.PositionChangedCallback;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.BindRequest;
import com.google.firebase.messaging.WakeLockHolder;
import io.flutter.embedding.engine.DartReply;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskRelaysTest {
    private final List<Object> seen = new ArrayList<>();
    /**
     * ok succeeds with "v" and bad fails with message "x"; every test uses them.
     */
    private final TaskImpl ok = Tasks.forResult("v"), bad = Tasks.forException(new Exception("x"));

    /**
     * Records each reply as text, so the plain success, value success and error paths can be told
     * apart in seen.
     */
    private final ReplyHandler handler = new ReplyHandler() {
        public void success(Object value) { seen.add("success " + value); }
        public void error(Exception e) { seen.add("error " + e.getMessage()); }
        public void success() { seen.add("success"); }
    };

    /**
     * Runs variant 1 over a LocationServiceListener and returns the reply's outcome joined to its
     * value.
     */
    private String enabled(TaskImpl task) {
        DartReply reply = new DartReply();
        new MultiCallback(1, new LocationServiceListener(reply)).onComplete(task);
        return reply.outcome + reply.value;
    }

    private String enabled(LocationSettingsStates states) {
        return enabled(Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(states))));
    }

    @Test
    public void successAndFailureListenersRelayThroughTheTask() {
        Location here = new Location("gps");
        // The final assertion expects each of these listeners to have run by then, in registration
        // order.
        Tasks.forResult(here).addOnSuccessListener(TaskExecutors.MAIN_THREAD, new MultiCallback(3, (PositionChangedCallback) seen::add));
        ok.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new MultiCallback(0, (kotlin.jvm.functions.Function1) seen::add));
        FusedLocationClient client = new FusedLocationClient() {
            public void requestPositionUpdates(Object options) { seen.add(options); }
        };
        client.locationOptions = "opts";
        // Variant 2 asks the client for updates with its stored options, which puts "opts" into
        // seen.
        Tasks.forResult(new LocationSettingsResponse(null)).addOnSuccessListener(TaskExecutors.MAIN_THREAD, new MultiCallback(2, client));
        // The failure relay hands 2 to the error callback, and the success listener on the failed
        // task does not fire.
        bad.addOnFailureListener(new MultiCallback(4, (ErrorCallback) seen::add)).addOnSuccessListener(TaskExecutors.MAIN_THREAD, new MultiCallback(0, null));
        // With a null target the failure relay adds nothing to seen.
        bad.addOnFailureListener(new MultiCallback(4, null));
        assertEquals(List.of(here, "v", "opts", 2), seen);
    }

    @Test
    public void locationEnabledFlagsAnsweredAsBoolean() {
        // The answer is true only when the second settings flag is set, and null states count as
        // false. A null response or a failed task gives LOCATION_SERVICES_ERROR instead.
        assertEquals("successtrue", enabled(new LocationSettingsStates(false, true)));
        assertEquals("successfalse", enabled(new LocationSettingsStates(false, false)));
        assertEquals("successfalse", enabled((LocationSettingsStates) null));
        assertEquals("errorLOCATION_SERVICES_ERROR", enabled(Tasks.forResult(null)));
        assertEquals("errorLOCATION_SERVICES_ERROR", enabled(bad));
    }

    @Test
    public void completionRelays() {
        Intent intent = new Intent("wake");
        WakeLockHolder.wakefulIntents.add(intent);
        // Completing variant 16 takes the intent off the wakeful list.
        new MultiCallback(16, intent).onComplete(ok);
        assertFalse(WakeLockHolder.wakefulIntents.contains(intent));
        BindRequest request = new BindRequest();
        // Variant 17 completes the request's own task successfully even though the source task
        // failed.
        new MultiCallback(17, request).onComplete(bad);
        assertTrue(request.task.isSuccessful());
        ScheduledFuture<?> future = new ScheduledThreadPoolExecutor(1).schedule(() -> { }, 1, TimeUnit.HOURS);
        // Variant 18 cancels the pending future once the task completes.
        new MultiCallback(18, future).onComplete(ok);
        assertTrue(future.isCancelled());
        // Variant 21 reports plain success without the value, while variant 0 passes the value on.
        // Both report the failure message on error.
        new MultiCallback(21, handler).onComplete(ok);
        new MultiCallback(21, handler).onComplete(bad);
        new MultiCallback(0, handler).onComplete(ok);
        new MultiCallback(0, handler).onComplete(bad);
        assertEquals(List.of("success", "error x", "success v", "error x"), seen);
    }
}
