/** Stand-in for the wakeful-intent holder: the intents whose wake lock is held; completeWakefulIntent(intent) releases it. */
package com.google.firebase.messaging;

import android.content.Intent;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class WakeLockHolder {
    public static final Set<Intent> wakefulIntents = ConcurrentHashMap.newKeySet();

    public static void completeWakefulIntent(Intent intent) {
        wakefulIntents.remove(intent);
    }
}
