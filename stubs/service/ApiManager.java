/** Stand-in for the API manager: its handler thread and the client connection registered per key. */
package service;

import android.os.Handler;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ApiManager {
    public final Handler handler;
    public final Map<ApiKey, ClientConnection> clients = new ConcurrentHashMap<>();

    public ApiManager(Handler handler) {
        this.handler = handler;
    }
}
