// Stand-in for an obfuscated copy of Kotlin's CollectionsKt.contains over an Iterable.
package collections;

public final class CollectionQueries {
    private CollectionQueries() {
    }

    public static boolean contains(Iterable items, Object element) {
        return kotlin.collections.CollectionsKt.contains(items, element);
    }
}
