/*
 * Robolectric tests of DispatchRunnable kinds 24 to 28 and 13, and of ResultMapper kinds 2 and 4,
 * each run directly on small holders. They cover a provider that accepts one value only, a set
 * that queues providers until its values exist, a relay gated on auto-init, a thread priority
 * wrapper, a future fed by a callable, an intent receiver and two result mappers. The values these
 * relays deliver are gathered in seen, whose order is checked at the end.
 */
package app.callbacks;

import static org.junit.Assert.*;

import android.content.Intent;
import app.compat.AutoInitState;
import app.components.*;
import app.executors.*;
import app.inject.ValueProvider;
import app.listeners.*;
import app.support.MultiBuilder;
import com.google.firebase.messaging.FirebaseMessaging;
import java.util.*;
import java.util.concurrent.*;
import kotlin.jvm.functions.Function0;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProviderRelaysTest {
    private final List<Object> seen = new ArrayList<>();

    @Test
    public void valueIsProvidedOnceASecondCallThrows() {
        DeferredProvider provider = new DeferredProvider();
        ValueProvider value = () -> "v";
        // The first kind 24 call stores the provider as the delegate; a second call on the same
        // provider throws IllegalStateException.
        new DispatchRunnable(24, provider, value).run();
        assertSame(value, provider.delegate);
        assertThrows(IllegalStateException.class, () -> new DispatchRunnable(24, provider, value).run());
    }

    @Test
    public void deferredSetQueuesProvidersUntilValuesExist() {
        DeferredSet set = new DeferredSet();
        ValueProvider early = () -> "early";
        // While values is null, the provider itself waits in pendingProviders.
        new DispatchRunnable(25, set, early).run();
        assertEquals(Set.of(early), set.pendingProviders);
        set.values = new HashSet<>();
        // Once values exists, the provider's value "late", not the provider, is added.
        new DispatchRunnable(25, set, (ValueProvider) () -> "late").run();
        assertEquals(Set.of("late"), set.values);
    }

    @Test
    public void taskAndListenerRelays() throws Exception {
        FirebaseMessaging messaging = new FirebaseMessaging();
        AutoInitState state = new AutoInitState(messaging);
        Map.Entry entry = Map.entry(new ListenerKey(state), "");
        // With auto-init off the first run starts no sync; after enabling it, the second run makes
        // the total exactly 1.
        new DispatchRunnable(26, entry, null).run();
        state.autoInitEnabled = true;
        new DispatchRunnable(26, entry, null).run();
        assertEquals(1, messaging.syncsStarted);
        // The Runnable sees priority 10 on its own thread, so the wrapper sets it before running.
        new DispatchRunnable(27, new ThreadSettings(10, null), (Runnable) () -> seen.add(android.os.Process.getThreadPriority(android.os.Process.myTid()))).run();
        MultiBuilder holder = new MultiBuilder(0);
        holder.value = com.google.common.util.concurrent.SettableFuture.create();
        // The callable's IOException ends up inside the future, and get wraps it in
        // ExecutionException with cause message "io".
        new DispatchRunnable(28, (Callable) () -> { throw new java.io.IOException("io"); }, holder).run();
        assertEquals("io", assertThrows(ExecutionException.class, ((java.util.concurrent.Future) holder.value)::get).getCause().getMessage());
        new DispatchRunnable(13, (IntentReceiver) i -> seen.add(i.getAction()), new Intent("ping")).run();
        io.flutter.plugin.common.MethodChannel.Result reply = new io.flutter.plugin.common.MethodChannel.Result() {
            public void error(String code, String message, Object details) {}
            public void notImplemented() {}
            public void success(Object value) { seen.add(value); }
        };
        // Kind 2 passes "ok" to success, and kind 4 returns the Function0's 42, giving seen the
        // order 10, "ping", "ok", 42.
        new ResultMapper(2, reply).invoke("ok");
        seen.add(new ResultMapper(4, (Function0) () -> 42).invoke(null));
        assertEquals(List.of(10, "ping", "ok", 42), seen);
    }
}
