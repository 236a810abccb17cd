// Stand-in for a copy of Kotlin's kotlin.jvm.internal.SpreadBuilder (single elements and spread arrays into one list).
package spread;

import java.util.ArrayList;
import java.util.Collections;

public final class PairListBuilder {
    public final ArrayList items;

    public PairListBuilder(int size) {
        this.items = new ArrayList(size);
    }

    public void add(Object element) {
        items.add(element);
    }

    public void addSpread(Object[] elements) {
        if (elements != null && elements.length > 0) {
            items.ensureCapacity(items.size() + elements.length);
            Collections.addAll(items, elements);
        }
    }
}
