/*
 * Robolectric tests of small relays: ResultMapper kinds 6, 9 and 8, OperationAction kind 1,
 * DispatchRunnable kinds 17 and 0, and RefreshRunnable. The first test shares one seen list and
 * checks its order at the end; the second checks when kind 8 keeps or drops a rebuilt exception.
 */
package app.callbacks;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.FrameLayout;
import app.layoutinfo.LayoutInfo;
import app.sync.StateWatcher;
import app.util.ValueConsumer;
import app.window.WindowCallbackAdapter;
import app.windowbridge.LayoutInfoSource;
import app.windowlayout.LayoutCallbackWrapper;
import java.util.*;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UiHelpersTest {
    private final List<Object> seen = new ArrayList<>();

    @Test
    public void uiAndFrameworkHelpers() {
        // IntRange 2..4 is inclusive, so indices 2, 3 and 4 of "abcdef" give "cde".
        assertEquals("cde", new ResultMapper(6, "abcdef").invoke(new IntRange(2, 4)));
        StateWatcher watcher = new StateWatcher();
        watcher.pending = () -> seen.add("run");
        new ResultMapper(9, watcher).invoke(true);
        new ResultMapper(9, watcher).invoke(false);
        // Across the true and false calls the pending action ran once and was then cleared.
        assertNull(watcher.pending);
        LayoutInfoSource source = new LayoutInfoSource();
        ValueConsumer consumer = seen::add;
        source.listeners.add(consumer);
        // Kind 1 takes the consumer out of the source's listener list.
        new OperationAction(1, new WindowCallbackAdapter(source), consumer).invoke();
        assertTrue(source.listeners.isEmpty());
        LayoutInfo info = new LayoutInfo(List.of());
        new DispatchRunnable(17, new LayoutCallbackWrapper(consumer), info).run();
        assertEquals(List.of("run", info), seen);
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        View view = new View(container.getContext());
        container.addView(view);
        // With a REMOVED operation the view leaves its container, as
        // OperationController.applyOperation does.
        new DispatchRunnable(0, new FallbackHandler(), new ControllerOperation(view, ControllerOperation.REMOVED)).run();
        assertEquals(0, container.getChildCount());
        DialogHost host = new DialogHost();
        new RefreshRunnable(host).run();
        // Running RefreshRunnable on a DialogHost leaves its animation state uncreated.
        assertNull(host.animationInfo);
    }

    @Test
    public void exceptionCopyKeptOrDroppedByItsMessage() {
        Exception original = new IllegalStateException("boom");
        Function1 same = e -> new Exception(((Throwable) e).getMessage());
        Function1 asText = e -> new Exception(e.toString());
        Function1 other = e -> new Exception("other");
        // The copy is kept when its message equals the original's "boom" or its toString
        // "java.lang.IllegalStateException: boom".
        assertNotNull(new ResultMapper(8, same).invoke(original));
        assertNotNull(new ResultMapper(8, asText).invoke(original));
        // A different message, or a mapper that throws, gives null.
        assertNull(new ResultMapper(8, other).invoke(original));
        assertNull(new ResultMapper(8, (Function1) e -> { throw new RuntimeException(); }).invoke(original));
    }
}
