/*
 * Tests the heartbeat controller and its storage under Robolectric. Each test builds a controller
 * through ComponentFactory from a ServiceContainer holding the app context, an app instance with
 * id "app-1", a user-agent source that reads the mutable agent field, and an executor. Flushes
 * record heartbeats, and getStoredHeartBeats hands them back as a string that decode unpacks. The
 * last test also drives HeartBeatStorage directly to show that beats are deduplicated per agent
 * and per day.
 */
package heartbeat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import agent.UserAgentSource;
import android.content.Context;
import android.os.UserManager;
import android.util.Base64;
import app.AppInstance;
import components.ServiceKey;
import container.ServiceContainer;
import java.io.ByteArrayInputStream;
import java.util.concurrent.Executor;
import java.util.zip.GZIPInputStream;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class HeartBeatTest {
    /**
     * One day in milliseconds, added to a timestamp to move it into the next day.
     */
    private static final long DAY = 86_400_000L;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The lambda reads this field at each call, so changing it between flushes records beats under
     * a different agent.
     */
    private String agent = "a/1";

    private HeartBeatController controller(boolean withHelper) {
        // This one key registers the executor and is also passed to the factory. Runnable::run
        // runs each task on the calling thread, so work the controller hands to it ends before the
        // call returns.
        ServiceKey key = new ServiceKey(Executor.class, "background");
        ServiceContainer container = new ServiceContainer()
                .put(Context.class, context)
                .put(AppInstance.class, new AppInstance("app-1"))
                .put(UserAgentSource.class, (UserAgentSource) () -> agent)
                .put(key, (Executor) Runnable::run);
        // Passing false leaves CompatHelper out, which the second test relies on.
        if (withHelper) {
            container.put(CompatHelper.class, new CompatHelper());
        }
        return (HeartBeatController) new ComponentFactory(key, 0).create(container);
    }

    private static JSONArray decode(Object payload) throws Exception {
        // The payload is URL-safe base64 with no padding or line breaks over gzip data; inside is
        // UTF-8 JSON with version "2" and a heartbeats array.
        byte[] gz = Base64.decode((String) payload, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        JSONObject body = new JSONObject(new String(new GZIPInputStream(new ByteArrayInputStream(gz)).readAllBytes(), "UTF-8"));
        assertEquals("2", body.getString("version"));
        return body.getJSONArray("heartbeats");
    }

    @Test
    public void heartbeatsOfTwoAgentsComeBackEncodedAndStorageIsEmptied() throws Exception {
        HeartBeatController controller = controller(true);
        controller.flushHeartBeats();
        agent = "b/2";
        controller.flushHeartBeats();
        JSONArray beats = decode(controller.getStoredHeartBeats().getResult());
        assertEquals(2, beats.length());
        String today = HeartBeatStorage.day(System.currentTimeMillis());
        for (int i = 0; i < 2; i++) {
            JSONObject beat = beats.getJSONObject(i);
            assertTrue(beat.getString("agent").matches("a/1|b/2"));
            assertEquals("[\"" + today + "\"]", beat.getJSONArray("dates").toString());
        }
        // A second read gives an empty array, so reading the stored beats also clears them.
        assertEquals(0, decode(controller.getStoredHeartBeats().getResult()).length());
    }

    @Test
    public void nothingIsRecordedWithoutHelpersOrWhileTheUserIsLocked() throws Exception {
        // This passes only if a flush with no CompatHelper registered completes without throwing.
        controller(false).flushHeartBeats();
        HeartBeatController controller = controller(true);
        Shadows.shadowOf(context.getSystemService(UserManager.class)).setUserUnlocked(false);
        controller.flushHeartBeats();
        // While the user is locked, the result is an empty string rather than an encoded empty
        // list.
        assertEquals("", controller.getStoredHeartBeats().getResult());
        Shadows.shadowOf(context.getSystemService(UserManager.class)).setUserUnlocked(true);
        // After unlocking, the array is empty, so the locked flush left no beat behind.
        assertEquals(0, decode(controller.getStoredHeartBeats().getResult()).length());
    }

    @Test
    public void oneHeartbeatADayPerAgentAndTheGlobalOneOnceADay() {
        // The id "app-2" keeps this storage apart from the controller's "app-1".
        HeartBeatStorage storage = new HeartBeatStorage(context, "app-2");
        long now = System.currentTimeMillis();
        storage.storeHeartBeat("a", now);
        // A repeat on the same day adds nothing; the next day adds a second date. So "a" ends with
        // 2 dates and "b" with 1, in two entries.
        storage.storeHeartBeat("a", now);
        storage.storeHeartBeat("a", now + DAY);
        storage.storeHeartBeat("b", now);
        assertEquals(2, storage.getAllHeartBeats().size());
        for (HeartBeatEntry entry : storage.getAllHeartBeats()) {
            assertEquals(entry.agent.equals("a") ? 2 : 1, entry.dates.size());
        }
        HeartBeatController controller = controller(true);
        assertEquals(3, controller.checkStatus());
        assertEquals(1, controller.checkStatus());
        // storage is a provider; get() gives the shared HeartBeatStorage.
        HeartBeatStorage global = (HeartBeatStorage) controller.storage.get();
        assertTrue(global.isGlobalHeartBeatDue(now + DAY));
    }
}
