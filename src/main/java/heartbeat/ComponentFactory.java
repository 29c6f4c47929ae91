package heartbeat;

import agent.UserAgentSource;

import android.content.Context;

import app.AppInstance;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import components.InstanceFactory;
import components.ServiceKey;

import container.ServiceContainer;

import java.util.concurrent.Executor;

/**
 * Builds one of two services by kind. Kind 0 wires a HeartBeatController from the container; every
 * other kind is passed on to FirebaseMessagingRegistrar.create with the same key.
 */
public final class ComponentFactory implements InstanceFactory {
    public final int kind;
    public final ServiceKey key;

    public ComponentFactory(ServiceKey key, int kind) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final Object create(ServiceContainer container) {
        ServiceKey key = this.key;
        switch (kind) {
            case 0:
                // Here the key selects which executor the controller runs its storage tasks on.
                return new HeartBeatController((Context) container.get(Context.class), ((AppInstance) container.get(AppInstance.class)).getApplicationId(), container.getAll(CompatHelper.class), container.getProvider(UserAgentSource.class), (Executor) container.getByKey(key));
            default:
                return FirebaseMessagingRegistrar.create(key, container);
        }
    }
}
