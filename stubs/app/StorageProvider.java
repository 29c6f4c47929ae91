/** Stand-in for a lazy provider: builds the heartbeat storage of one application id on first use, then keeps it. */
package app;

import android.content.Context;
import heartbeat.HeartBeatStorage;
import inject.InstanceProvider;

public final class StorageProvider implements InstanceProvider {
    private final Context context;
    private final String applicationId;
    private HeartBeatStorage storage;

    public StorageProvider(Context context, String applicationId) {
        this.context = context;
        this.applicationId = applicationId;
    }

    @Override
    public synchronized Object get() {
        if (storage == null) {
            storage = new HeartBeatStorage(context, applicationId);
        }
        return storage;
    }
}
