/** Stand-in for the document scanner client: its options (also logged), component name and event logger; logFailure() logs a failure. */
package com.google.mlkit.vision.documentscanner.internal;

import android.os.SystemClock;
import android.util.Log;

import com.google.mlkit.common.EventLogger;
import com.google.mlkit.common.ScannerFailureReason;
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions;

/**
 * Holds the options and a logger; logFailure only debug-logs the reason and elapsed milliseconds,
 * ignoring startWallTime.
 */
public final class GmsDocumentScannerImpl {
    public static boolean componentInitialized;
    public static int nextRequestCode;
    public final GmsDocumentScannerOptions options;
    public final String component = "document-scanner";
    public final GmsDocumentScannerOptions loggedOptions;
    public final EventLogger logger = new EventLogger();

    public GmsDocumentScannerImpl(GmsDocumentScannerOptions options) {
        this.options = options;
        this.loggedOptions = options;
    }

    public void logFailure(ScannerFailureReason reason, long startElapsed, long startWallTime) {
        Log.d("GmsDocumentScannerImpl", reason + " after " + (SystemClock.elapsedRealtime() - startElapsed) + " ms");
    }
}
