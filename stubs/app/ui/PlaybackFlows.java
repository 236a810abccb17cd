// Stand-in for an obfuscated copy of Guava's ImmutableList (wraps the real one).
package app.ui;

import com.google.common.collect.ImmutableList;
import java.util.AbstractList;
import java.util.Collection;
import java.util.RandomAccess;

public class PlaybackFlows<E> extends AbstractList<E> implements RandomAccess {
    public final ImmutableList<E> list;

    public PlaybackFlows(ImmutableList<E> list) {
        this.list = list;
    }

    /** An immutable copy of the source's items. */
    public static PlaybackFlows asReadOnly(Iterable source) {
        return new PlaybackFlows(ImmutableList.copyOf(source));
    }

    /** copyOf: an immutable copy; an instance is returned as it is. */
    public static PlaybackFlows copyOf(Collection collection) {
        if (collection instanceof PlaybackFlows) {
            return (PlaybackFlows) collection;
        }
        return new PlaybackFlows(ImmutableList.copyOf(collection));
    }

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public PlaybackFlow<E> listIterator(int index) {
        return new PlaybackFlow<>(list.listIterator(index));
    }

    /** copyOf under the second name the tree gives it. */
    public static PlaybackFlows from(Collection collection) {
        return copyOf(collection);
    }
}
