// Stand-in for an obfuscated copy of Kotlin's collections helpers (CollectionsKt).
package uk;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class l {
    private l() {}

    /** lastIndex */
    public static int I(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    /** listOf(vararg) */
    public static List J(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
