// Stand-in for an obfuscated copy of Kotlin's collectionSizeOrDefault (the size of a collection, else the default).
package collections;

import java.util.Collection;

public final class CollectionSizes {
    private CollectionSizes() {
    }

    public static int defaultCapacity(Iterable items, int fallback) {
        return items instanceof Collection ? ((Collection) items).size() : fallback;
    }
}
