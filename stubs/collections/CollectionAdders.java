// Stand-in for Kotlin's CollectionsKt.addAll under an invented name.
package collections;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class CollectionAdders {
    private CollectionAdders() {
    }

    @SuppressWarnings("unchecked")
    public static boolean addAll(Collection collection, Iterable elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
