/** Stand-in for the client metrics: log source to (reason, dropped count) pairs. */
package com.google.android.datatransport.runtime.firebase.transport;

import java.util.List;
import java.util.Map;

public final class ClientMetrics {
    public static int e;
    public final Map<String, List<long[]>> droppedBySource;

    public ClientMetrics(Map<String, List<long[]>> bySource) {
        droppedBySource = bySource;
    }
}
