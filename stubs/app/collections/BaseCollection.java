/** Stand-in for Kotlin's AbstractCollection: prints itself as "(this Collection)" inside itself. */
package app.collections;

import java.util.AbstractCollection;
import java.util.Iterator;

import app.callbacks.ResultMapper;

public abstract class BaseCollection extends AbstractCollection {
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("[");
        ResultMapper element = new ResultMapper(3, this);
        for (Iterator it = iterator(); it.hasNext(); ) {
            text.append(element.apply(it.next())).append(it.hasNext() ? ", " : "");
        }
        return text.append(']').toString();
    }
}
