// Stand-in for an obfuscated copy of Kotlin's collections.builders.SetBuilder: an insertion-ordered set that build() turns read-only and returns.
package vk;

import java.util.Collection;
import java.util.LinkedHashSet;

public final class HashSetBuilder extends LinkedHashSet {
    private boolean readOnly;

    public HashSetBuilder build() {
        readOnly = true;
        return this;
    }

    /**
     * The iterator's remove skips this check, so it still deletes after build(). Kotlin's
     * SetBuilder throws there once built.
     */
    private void checkWritable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean add(Object element) {
        checkWritable();
        return super.add(element);
    }

    @Override
    public boolean addAll(Collection elements) {
        checkWritable();
        return super.addAll(elements);
    }

    @Override
    public boolean remove(Object element) {
        checkWritable();
        return super.remove(element);
    }

    @Override
    public boolean removeAll(Collection elements) {
        checkWritable();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection elements) {
        checkWritable();
        return super.retainAll(elements);
    }

    @Override
    public void clear() {
        checkWritable();
        super.clear();
    }
}
