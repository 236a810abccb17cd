// Stand-in for an obfuscated copy of Kotlin's CollectionsKt (R = addAll(collection, elements)).
package uk;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class q_2 {
    private q_2() {
    }

    public static boolean R(Collection collection, Iterable elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
