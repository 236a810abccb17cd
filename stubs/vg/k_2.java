// Stand-in for an obfuscated copy of Kotlin's CollectionsKt: Y0 is distinct, g1 is getOrNull.
package vg;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class k_2 {
    private k_2() {}

    public static List Y0(Iterable iterable) {
        return CollectionsKt.distinct(iterable);
    }

    public static Object g1(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }
}
