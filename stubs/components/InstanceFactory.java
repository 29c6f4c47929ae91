/** Stand-in for a component factory: builds a service from the container. */
package components;

import container.ServiceContainer;

public interface InstanceFactory {
    Object create(ServiceContainer container);
}
