// Stand-in for an obfuscated copy of Kotlin's kotlin.collections.CollectionsKt (toList, distinct, first, contains).
package uk;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class k {
    private k() {}

    /** contains(iterable, element) */
    public static boolean a0(Iterable items, Object element) {
        return CollectionsKt.contains(items, element);
    }

    /** distinct */
    public static List b0(Iterable items) {
        return CollectionsKt.distinct(items);
    }

    /** first */
    public static Object f0(Iterable items) {
        return CollectionsKt.first(items);
    }

    /** toList */
    public static List F0(Iterable items) {
        return CollectionsKt.toList(items);
    }
}
