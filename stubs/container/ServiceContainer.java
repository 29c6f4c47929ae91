/** Stand-in for the component container: instances registered under a class or a qualified key. */
package container;

import components.ServiceKey;
import inject.InstanceProvider;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ServiceContainer {
    private final Map<Object, List<Object>> instances = new HashMap<>();

    /** Registers an instance under a Class or a ServiceKey; several may share a class. */
    public ServiceContainer put(Object key, Object instance) {
        instances.computeIfAbsent(key, k -> new ArrayList<>()).add(instance);
        return this;
    }

    private Object first(Object key) {
        List<Object> list = instances.get(key);
        return list == null ? null : list.get(0);
    }

    public Object get(Class<?> type) {
        return first(type);
    }

    public Object getByKey(ServiceKey key) {
        return first(key);
    }

    public Set getAll(Class<?> type) {
        return new HashSet<>(instances.getOrDefault(type, List.of()));
    }

    public InstanceProvider getProvider(Class<?> type) {
        return () -> first(type);
    }
}
