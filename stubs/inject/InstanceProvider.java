/** Stand-in for a dependency provider: gives the instance on demand. */
package inject;

public interface InstanceProvider {
    Object get();
}
