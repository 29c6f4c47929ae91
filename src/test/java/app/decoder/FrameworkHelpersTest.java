/*
 * Exercises three roles of MultiCallback, each chosen by its constructor arguments. One turns a
 * snapshot bitmap into PNG bytes, or an error, for a snapshot result. Another matches a view
 * against a list of classes, and a third reads the handled flag from a key event reply. Results
 * land in the shared seen list in call order, so the tests compare them by index or as a whole
 * list.
 */
package app.decoder;

import static org.junit.Assert.*;

import android.graphics.*;
import android.widget.*;
import java.util.*;
import app.plugin.FlutterError;
import app.plugin.SnapshotResult;
import io.flutter.embedding.android.OnKeyEventHandledCallback;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FrameworkHelpersTest {
    private final List<Object> seen = new ArrayList<>();

    /**
     * Records a success as the value itself and an error as "code: message", so both paths can be
     * checked in one list.
     */
    private final SnapshotResult snapshot = new SnapshotResult() {
        public void success(Object value) { seen.add(value); }
        public void error(FlutterError error) { seen.add(error.code + ": " + error.message); }
    };

    @Test
    public void snapshotGivesPngBytesOrAFailure() {
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        new MultiCallback(0, snapshot).onSnapshot(bitmap);
        // The callback recycles the bitmap once it has been encoded.
        assertTrue(bitmap.isRecycled());
        byte[] png = (byte[]) seen.get(0);
        // Decoding the PNG back and reading the bottom-right pixel of the 3 by 2 image confirms
        // the red fill survived encoding.
        assertEquals(Color.RED, BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(2, 1));
        new MultiCallback(0, snapshot).onSnapshot(null);
        assertEquals("Snapshot failure: Unable to take snapshot", seen.get(1));
    }

    @Test
    public void viewMatchesWhenAnyClassDoes() {
        Button text = new Button(RuntimeEnvironment.getApplication());
        assertTrue(new MultiCallback(0, new Class[] {ImageView.class, TextView.class}).matches(text));
        assertFalse(new MultiCallback(0, new Class[] {ImageView.class}).matches(text));
        // An empty class list matches nothing.
        assertFalse(new MultiCallback(0, new Class[0]).matches(text));
    }

    @Test
    public void keyEventReplyIsHandledOnlyForATrueHandledKey() throws Exception {
        MultiCallback reply = new MultiCallback(0, new MultiCallback(0, (OnKeyEventHandledCallback) seen::add));
        reply.reply(new JSONObject("{\"handled\":true}"));
        reply.reply(new JSONObject("{\"handled\":\"yes\"}"));
        reply.reply(new JSONObject("{}"));
        reply.reply(null);
        // Only a boolean true under handled counts; the string "yes", a missing key and a null
        // reply all give false.
        assertEquals(List.of(true, false, false, false), seen);
    }
}
