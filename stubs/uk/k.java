// Stand-in for an obfuscated copy of Kotlin's kotlin.collections.CollectionsKt (toList, distinct).
package uk;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class k {
    private k() {}

    /** distinct */
    public static List b0(Iterable items) {
        return CollectionsKt.distinct(items);
    }

    /** toList */
    public static List F0(Iterable items) {
        return CollectionsKt.toList(items);
    }
}
