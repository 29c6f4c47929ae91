package app.decoder;

import static org.junit.Assert.*;

import android.content.Intent;
import android.location.Location;
import io.flutter.embedding.engine.DartReply;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskRelaysTest {
    private final List<Object> seen = new ArrayList<>();
    private final Exception failure = new Exception("x");

    private final Q4.i_2 handler = new Q4.i_2() {
        public void a(Object value) { seen.add("a " + value); }
        public void b(Exception e) { seen.add("b " + e.getMessage()); }
        public void e() { seen.add("e"); }
    };

    private DartReply enabled(V2.r_2 task) {
        DartReply reply = new DartReply();
        new MultiCallback(1, new c4.b_2(reply)).g(task);
        return reply;
    }

    @Test
    public void successAndFailureListenersRelayThroughTheTask() {
        Location here = new Location("gps");
        K2.t_2.i(here).b(V2.k_2.a, new MultiCallback(3, (Y1.m_2) seen::add));
        K2.t_2.i("v").b(V2.k_2.a, new MultiCallback(0, (l5.l_2) seen::add));
        Y1.c_2 client = new Y1.c_2() {
            public void g(Object options) { seen.add(options); }
        };
        client.f = "opts";
        K2.t_2.i(new O2.e_2(null)).b(V2.k_2.a, new MultiCallback(2, client));
        K2.t_2.h(failure).i(new MultiCallback(4, (X1.a_2) seen::add)).b(V2.k_2.a, new MultiCallback(0, null));
        K2.t_2.h(failure).i(new MultiCallback(4, null));
        assertEquals(List.of(here, "v", "opts", 2), seen);
    }

    @Test
    public void locationEnabledFlagsAnsweredAsBoolean() {
        assertEquals(true, enabled(K2.t_2.i(new O2.e_2(new O2.f_2(new O2.g_2(false, true))))).value);
        assertEquals(false, enabled(K2.t_2.i(new O2.e_2(new O2.f_2(new O2.g_2(false, false))))).value);
        assertEquals(false, enabled(K2.t_2.i(new O2.e_2(new O2.f_2(null)))).value);
        assertEquals("error", enabled(K2.t_2.i(null)).outcome);
        assertEquals("error", enabled(K2.t_2.h(failure)).outcome);
    }

    @Test
    public void completionRelays() {
        Intent intent = new Intent("wake");
        M3.I_2.a.add(intent);
        new MultiCallback(16, intent).g(K2.t_2.i(null));
        assertFalse(M3.I_2.a.contains(intent));
        M3.K_2 request = new M3.K_2();
        new MultiCallback(17, request).g(K2.t_2.h(failure));
        assertTrue(request.b.f());
        ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
        ScheduledFuture<?> future = timer.schedule(() -> { }, 1, TimeUnit.HOURS);
        new MultiCallback(18, future).g(K2.t_2.i(null));
        assertTrue(future.isCancelled());
        timer.shutdownNow();
        new MultiCallback(21, handler).g(K2.t_2.i("ignored"));
        new MultiCallback(21, handler).g(K2.t_2.h(failure));
        new MultiCallback(0, handler).g(K2.t_2.i("v"));
        new MultiCallback(0, handler).g(K2.t_2.h(failure));
        assertEquals(List.of("e", "b x", "a v", "b x"), seen);
    }
}
