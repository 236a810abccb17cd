// Stand-in for an obfuscated copy of Kotlin's kotlin.collections.CollectionsKt (toList).
package uk;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class k {
    private k() {}

    /** toList */
    public static List F0(Iterable items) {
        return CollectionsKt.toList(items);
    }
}
