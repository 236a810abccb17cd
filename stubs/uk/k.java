// Stand-in for an obfuscated copy of Kotlin's CollectionsKt: b0 is distinct.
package uk;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class k {
    private k() {}

    public static List b0(Iterable iterable) {
        return CollectionsKt.distinct(iterable);
    }
}
