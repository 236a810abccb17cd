// Stand-in for an obfuscated copy of Guava's ImmutableList; wraps a real ImmutableList.
package je;

import com.google.common.collect.ImmutableList;

import java.util.AbstractList;

public abstract class g0 extends AbstractList {
    public final ImmutableList list;

    protected g0(ImmutableList list) {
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
