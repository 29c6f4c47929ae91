package app.decoder;

import static org.junit.Assert.*;

import V2.r_2;
import android.os.Bundle;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegistrationReplyTest {
    private final MultiCallback reply = new MultiCallback(0, null);

    private static r_2 bundle(String... pairs) {
        Bundle b = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            b.putString(pairs[i], pairs[i + 1]);
        }
        return K2.t_2.i(b);
    }

    private String outcome(r_2 task) {
        try {
            return "token " + reply.f(task);
        } catch (IOException e) {
            return "io " + e.getMessage();
        } catch (RuntimeException e) {
            return e.getClass().getSimpleName() + " " + (e.getCause() == null ? e.getMessage() : e.getCause().getMessage());
        }
    }

    @Test
    public void replyBundleGivesTheToken() {
        assertEquals("token abc", outcome(bundle("registration_id", "abc", "error", "RST")));
    }

    @Test
    public void replyKeysAreReadInOrder() {
        assertEquals("token gone", outcome(bundle("unregistered", "gone", "error", "X")));
        assertEquals("io INSTANCE_ID_RESET", outcome(bundle("error", "RST")));
        assertEquals("io TOO_MANY", outcome(bundle("error", "TOO_MANY")));
        assertEquals("io SERVICE_NOT_AVAILABLE", outcome(bundle("other", "x")));
        assertEquals("io SERVICE_NOT_AVAILABLE", outcome(K2.t_2.i(null)));
    }

    @Test
    public void taskOutcomesComeBeforeTheBundle() {
        r_2 canceled = K2.t_2.h(new IOException("net"));
        canceled.d = true;
        assertEquals("CancellationException Task is already canceled.", outcome(canceled));
        assertEquals("io net", outcome(K2.t_2.h(new IOException("net"))));
        assertEquals("g_2 boom", outcome(K2.t_2.h(new IllegalStateException("boom"))));
        assertEquals("IllegalStateException Task is not yet complete", outcome(new r_2()));
    }
}
