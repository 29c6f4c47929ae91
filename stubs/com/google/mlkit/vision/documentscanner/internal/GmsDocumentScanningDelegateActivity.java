/** Stand-in for the scanner's delegate activity; copyForPlayServices() gives a copy of a scan intent to aim at Play services. */
package com.google.mlkit.vision.documentscanner.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class GmsDocumentScanningDelegateActivity extends Activity {
    public static Intent copyForPlayServices(Context context, Intent intent) {
        return new Intent(intent);
    }
}
