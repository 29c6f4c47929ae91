/*
 * Pins how MultiCallback turns a registration task's result bundle into a token or an IOException.
 * The outcome helper flattens every result into one string: the token, the IOException message, or
 * a runtime exception's class name with its cause's message, falling back to its own message when
 * there is no cause.
 */
package app.decoder;

import static org.junit.Assert.*;

import android.os.Bundle;
import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegistrationReplyTest {
    private final MultiCallback reply = new MultiCallback(0, null);

    /**
     * Builds a completed task whose bundle holds the arguments taken as key, value pairs, so
     * callers pass an even count.
     */
    private static TaskImpl bundle(String... pairs) {
        Bundle b = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            b.putString(pairs[i], pairs[i + 1]);
        }
        return Tasks.forResult(b);
    }

    private String outcome(TaskImpl task) {
        try {
            return "token " + reply.then(task);
        } catch (IOException e) {
            return "io " + e.getMessage();
        } catch (RuntimeException e) {
            return e.getClass().getSimpleName() + " " + (e.getCause() == null ? e.getMessage() : e.getCause().getMessage());
        }
    }

    @Test
    public void replyBundleGivesTheToken() {
        // registration_id wins even when an error key is also present.
        assertEquals("token abc", outcome(bundle("registration_id", "abc", "error", "RST")));
    }

    @Test
    public void replyKeysAreReadInOrder() {
        // unregistered is read before error, and an unknown error string is passed through as the
        // message. A bundle with neither key, or a null result, gives SERVICE_NOT_AVAILABLE.
        assertEquals("token gone", outcome(bundle("unregistered", "gone", "error", "X")));
        assertEquals("io INSTANCE_ID_RESET", outcome(bundle("error", "RST")));
        assertEquals("io TOO_MANY", outcome(bundle("error", "TOO_MANY")));
        assertEquals("io SERVICE_NOT_AVAILABLE", outcome(bundle("other", "x")));
        assertEquals("io SERVICE_NOT_AVAILABLE", outcome(Tasks.forResult(null)));
    }

    @Test
    public void taskOutcomesComeBeforeTheBundle() {
        TaskImpl canceled = Tasks.forException(new IOException("net"));
        // The canceled flag is checked before the task's exception, so cancellation is reported
        // even though an IOException is attached.
        canceled.canceled = true;
        assertEquals("CancellationException Task is already canceled.", outcome(canceled));
        assertEquals("io net", outcome(Tasks.forException(new IOException("net"))));
        // Non-IO failures come wrapped in RuntimeExecutionException, and an unfinished task is
        // rejected outright.
        assertEquals("RuntimeExecutionException boom", outcome(Tasks.forException(new IllegalStateException("boom"))));
        assertEquals("IllegalStateException Task is not yet complete", outcome(new TaskImpl()));
    }
}
