/** Something that handles an intent. */
package app.listeners;

import android.content.Intent;

public interface IntentReceiver {
    void handleIntent(Intent intent);
}
