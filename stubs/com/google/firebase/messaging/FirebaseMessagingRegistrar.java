/** Stand-in for the messaging library's registrar factory: gives the messaging service the container holds under the key. */
package com.google.firebase.messaging;

import components.ServiceKey;
import container.ServiceContainer;

public final class FirebaseMessagingRegistrar {
    public static Object create(ServiceKey key, ServiceContainer container) {
        return container.getByKey(key);
    }
}
