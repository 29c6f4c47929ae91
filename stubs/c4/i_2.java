/** Stand-in for the ML Kit context and event logger: b() sets up a component once, a() logs an event. */
package c4;

import android.content.Context;
import android.util.Log;

public final class i_2 {
    public static void b(Context context, String component) {
        Log.d("MlKitContext", "initialized " + component + " for " + context.getPackageName());
    }

    public void a(u2.m_2 event, L2.h5_2 type) {
        Log.d("MlKitLogger", type.name());
    }
}
