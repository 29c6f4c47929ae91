/*
 * Exercises TopicOperationQueue through several constructors: a queue saved to SharedPreferences,
 * an observer posting preview states to LiveData, an exposure switch over a CameraController, an
 * outcome forwarder to an ApiManager and a registry keyed by byte arrays, plus DeferredAction on
 * its own. Each test builds its own objects, and the queue tests share one preferences file that
 * is reread on every load.
 */
package app.messaging.queue;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import androidx.concurrent.futures.Completer;
import androidx.lifecycle.MutableLiveData;
import core.CancelledOperationException;
import crypto.BytesKey;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import results.ConnectionOutcome;
import service.ApiKey;
import service.ApiManager;
import view.PreviewStreamState;

@RunWith(RobolectricTestRunner.class)
public class TopicOperationQueueTest {
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("q", Context.MODE_PRIVATE);

    private TopicOperationQueue load() {
        // Runnable::run as the executor runs each save inline, so a load right after enqueue or
        // dequeue already sees the change.
        return TopicOperationQueue.loadQueue(prefs, Runnable::run);
    }

    @Test
    public void queueSavedByEnqueueAndDequeueReloads() {
        TopicOperationQueue queue = load();
        assertTrue(queue.enqueue("S!a"));
        assertTrue(queue.enqueue("U!b"));
        assertTrue(queue.enqueue("S!c"));
        // Removing the middle item must rewrite the stored list, leaving S!a then S!c.
        assertTrue(queue.dequeue("U!b"));
        TopicOperationQueue reloaded = load();
        // A fresh instance reads the saved order back, first item first.
        assertEquals("S!a", reloaded.peekNext());
        assertTrue(reloaded.dequeue("S!a"));
        assertEquals("S!c", load().peekNext());
        assertTrue(load().dequeue("S!c"));
        assertNull(load().peekNext());
    }

    @Test
    public void itemsThatCannotBeSplitBackAreRefusedAndLoneItemsNotRestored() {
        TopicOperationQueue queue = load();
        // A comma inside an item, or an empty item, could not be told apart after splitting the
        // stored string, so enqueue returns false and stores nothing.
        assertFalse(queue.enqueue("a,b"));
        assertFalse(queue.enqueue(""));
        assertNull(load().peekNext());
        // Writes the stored string directly: a lone item with no comma is not restored, while
        // ",a,,b," yields a then b with the empty pieces dropped.
        prefs.edit().putString("topic_operation_queue", "a").commit();
        assertNull(load().peekNext());
        prefs.edit().putString("topic_operation_queue", ",a,,b,").commit();
        TopicOperationQueue reloaded = load();
        assertEquals("a", reloaded.peekNext());
        reloaded.dequeue("a");
        assertEquals("b", reloaded.peekNext());
    }

    @Test
    public void previewStateObserverPostsOnlyChanges() {
        List<Object> posted = new ArrayList<>();
        // The override records every postValue call, so the list shows which states were actually
        // posted.
        MutableLiveData live = new MutableLiveData(PreviewStreamState.IDLE) {
            @Override
            public void postValue(Object value) {
                posted.add(value);
                super.postValue(value);
            }
        };
        TopicOperationQueue observer = new TopicOperationQueue(null, live, null);
        // IDLE equals the initial value and the second STREAMING repeats the first, so only one
        // post is expected.
        observer.updatePreviewState(PreviewStreamState.IDLE);
        observer.updatePreviewState(PreviewStreamState.STREAMING);
        observer.updatePreviewState(PreviewStreamState.STREAMING);
        // postValue reaches LiveData through the main looper; idling it makes getValue show
        // STREAMING.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(PreviewStreamState.STREAMING), posted);
        assertEquals(PreviewStreamState.STREAMING, live.getValue());
    }

    @Test
    public void switchingOffResetsExposureFailsPendingAndDetachesListener() throws Exception {
        CameraController controller = new CameraController();
        TopicOperationQueue exposure = new TopicOperationQueue(controller, new compat.CharacteristicsCompat(), new executors.SerialExecutor());
        CaptureListener listener = new CaptureListener() {};
        controller.captureCallbacks.listeners.add(listener);
        Completer completer = new Completer();
        ExposureState state = (ExposureState) exposure.queueKey;
        state.exposureIndex = 3;
        // Switching off while already off must change nothing, hence the index stays 3.
        exposure.setRunning(false);
        assertEquals("no change, nothing done", 3, state.exposureIndex);
        exposure.setRunning(true);
        exposure.queue = listener;
        exposure.separator = completer;
        // Turning off after on resets the index to 0, removes the listener from the controller's
        // capture callbacks, clears both fields and fails the pending completer with
        // CancelledOperationException.
        exposure.setRunning(false);
        assertEquals(0, state.exposureIndex);
        assertTrue(controller.captureCallbacks.listeners.isEmpty());
        assertNull(exposure.queue);
        assertNull(exposure.separator);
        try {
            completer.future.get();
            fail();
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof CancelledOperationException);
        }
    }

    @Test
    public void deferredActionAppliesPendingOrRefreshes() {
        CameraController controller = new CameraController();
        controller.pendingConfig.value = "torch";
        // With 1 the pending torch value is not applied, though a submission is still counted;
        // with 0 it is applied, and each run adds one submission.
        new DeferredAction(controller, 1).run();
        assertNull(controller.appliedConfig);
        assertEquals(1, controller.submissions);
        new DeferredAction(controller, 0).run();
        assertEquals("torch", controller.appliedConfig);
        assertEquals(2, controller.submissions);
    }

    @Test
    public void outcomeIsDeliveredOnTheManagerHandlerToTheKeysConnection() {
        ApiManager manager = new ApiManager(new Handler(Looper.getMainLooper()));
        List<ConnectionOutcome> got = new ArrayList<>();
        manager.clients.put(new ApiKey("a"), got::add);
        ConnectionOutcome outcome = new ConnectionOutcome(0);
        // Only key a has a client registered, so the outcome for b reaches nobody, and nothing is
        // delivered until the main looper runs the handler's posts.
        new TopicOperationQueue(manager, null, new ApiKey("a")).onOutcome(outcome);
        new TopicOperationQueue(manager, null, new ApiKey("b")).onOutcome(outcome);
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(outcome), got);
    }

    @Test
    public void registrationsAreFoundByIdentifierContent() {
        ConcurrentHashMap<BytesKey, List<String>> map = new ConcurrentHashMap<>();
        map.put(new BytesKey(new byte[] {1, 2}), List.of("r"));
        TopicOperationQueue registry = new TopicOperationQueue(map, List.of(), null, null, Object.class);
        // BytesKey matches by array content, so a new {1, 2} array finds the entry, and an unknown
        // key gives an empty list rather than null.
        assertEquals(List.of("r"), registry.getRegistrations(new byte[] {1, 2}));
        assertEquals(List.of(), registry.getRegistrations(new byte[] {3}));
    }
}
