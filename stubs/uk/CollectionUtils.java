// Stand-in for an obfuscated copy of Kotlin's CollectionsKt__IterablesKt (collectionSizeOrDefault).
package uk;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** collectionSizeOrDefault */
    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
