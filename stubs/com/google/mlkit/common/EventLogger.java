/** Stand-in for the ML Kit context and event logger: initializeComponent() sets up a component once, logEvent() logs an event. */
package com.google.mlkit.common;

import android.content.Context;
import android.util.Log;

public final class EventLogger {
    public static void initializeComponent(Context context, String component) {
        Log.d("MlKitContext", "initialized " + component + " for " + context.getPackageName());
    }

    public void logEvent(LogEvent event, ScannerEventType type) {
        Log.d("MlKitLogger", type.name());
    }
}
