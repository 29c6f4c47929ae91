/** Stand-in for the scanner's callbacks binder. */
package com.google.mlkit.vision.documentscanner.internal;

import android.os.Binder;

public final class DocumentScannerCallbacks extends Binder {
    public DocumentScannerCallbacks(String descriptor, int kind) {
        super(descriptor);
    }
}
