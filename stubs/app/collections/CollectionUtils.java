// Stand-in for Kotlin stdlib's collectionSizeOrDefault (kotlin.collections.CollectionsKt).
package app.collections;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
