// Stand-in for an obfuscated copy of Kotlin's MutableCollections helpers: O0 is addAll(iterable), P0 removeAll(predicate).
package vg;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class q_2 {
    private q_2() {
    }

    public static boolean O0(Collection collection, Iterable elements) {
        return CollectionsKt.addAll(collection, elements);
    }

    public static boolean P0(List list, Function1 predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }
}
