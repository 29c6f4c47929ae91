/** Stand-in for the wakeful-intent holder: {@code a} intents whose wake lock is held; b(intent) releases it. */
package M3;

import android.content.Intent;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class I_2 {
    public static final Set<Intent> a = ConcurrentHashMap.newKeySet();

    public static void b(Intent intent) {
        a.remove(intent);
    }
}
