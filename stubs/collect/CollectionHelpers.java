// Stand-in for Guava's Iterables under a recovered name (getLast).
package collect;

import com.google.common.collect.Iterables;

public final class CollectionHelpers {
    private CollectionHelpers() {}

    public static Object getLast(Iterable<?> iterable) {
        return Iterables.getLast(iterable);
    }
}
