/** Stand-in for Kotlin's collection helpers. */
package app.collections;

public final class CollectionOps {
    public static boolean contains(Iterable items, Object element) {
        for (Object item : items) {
            if (java.util.Objects.equals(item, element)) {
                return true;
            }
        }
        return false;
    }
}
