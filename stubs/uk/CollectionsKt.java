// Stand-in for an obfuscated copy of Kotlin's CollectionsKt (contains, take, sortedWith).
package uk;

import java.util.List;

public final class CollectionsKt {
    private CollectionsKt() {}

    public static boolean contains(Iterable iterable, Object element) {
        return kotlin.collections.CollectionsKt.contains(iterable, element);
    }

    public static List sortedWith(Iterable iterable, java.util.Comparator comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(iterable, comparator);
    }

    /** take(n) */
    public static List B0(int count, Iterable iterable) {
        return kotlin.collections.CollectionsKt.take(iterable, count);
    }
}
