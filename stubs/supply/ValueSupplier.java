/** Stand-in for a supplier of a value. */
package supply;

public interface ValueSupplier {
    Object get();
}
