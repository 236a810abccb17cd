// Stand-in for an obfuscated copy of Kotlin's built ListBuilder (a read-only list); a is its size.
package uk;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class e_2 extends AbstractList<Object> {
    private final List<Object> items;

    public e_2(List<?> items) {
        this.items = new ArrayList<>(items);
    }

    public int a() {
        return items.size();
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
