/** Stand-in for an immutable list. */
package collect;

import java.util.AbstractList;

public class ItemList extends AbstractList<Object> {
    private final Object[] items;

    public ItemList(Object... items) {
        this.items = items.clone();
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
