// Stand-in for an obfuscated copy of Guava's ImmutableList: r is copyOf, listIterator gives an unmodifiable iterator.
package tb;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class i0_2<E> extends AbstractList<E> {
    private final List<E> elements;

    protected i0_2(Collection<? extends E> elements) {
        this.elements = new ArrayList<>(elements);
    }

    /** copyOf */
    public static <E> i0_2<E> r(Collection<? extends E> elements) {
        return new i0_2<>(com.google.common.collect.ImmutableList.copyOf(elements));
    }

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public g0<E> listIterator(int index) {
        return new g0<>(elements.listIterator(index));
    }
}
