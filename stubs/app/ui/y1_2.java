// Stand-in for an obfuscated copy of Guava's RegularImmutableList; wraps a real ImmutableList. E is the empty list.
package app.ui;

import com.google.common.collect.ImmutableList;

import java.util.AbstractList;

public final class y1_2 extends AbstractList {
    public static final y1_2 E = new y1_2(ImmutableList.of());

    public final ImmutableList list;

    public y1_2(ImmutableList list) {
        this.list = list;
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }
}
