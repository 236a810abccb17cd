// Stand-in for an obfuscated copy of Kotlin's CollectionsKt: W0 is chunked by SQLite's 999 bound-argument limit, Y0 is distinct, g1 is getOrNull, j1 is joinToString$default, x1 is sortedWith.
package vg;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class k_2 {
    private k_2() {}

    public static <T> List<List<T>> W0(Iterable<? extends T> iterable) {
        return CollectionsKt.chunked(iterable, 999);
    }

    public static <T> List<T> Y0(Iterable<? extends T> iterable) {
        return CollectionsKt.distinct(iterable);
    }

    public static Object g1(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** joinToString$default; mask bits say which arguments take their defaults (1 separator, 2 prefix, 4 postfix, 8 limit, 16 truncated, 32 transform). */
    public static String j1(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        if ((mask & 2) != 0) {
            prefix = "";
        }
        if ((mask & 4) != 0) {
            postfix = "";
        }
        if ((mask & 32) != 0) {
            transform = null;
        }
        return CollectionsKt.joinToString(iterable, separator, prefix, postfix, -1, "...", transform);
    }

    public static List x1(Iterable iterable, java.util.Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static List q1(java.util.Collection collection, Object element) {
        return CollectionsKt.plus(collection, element);
    }

    /** toSet */
    public static <T> java.util.Set<T> G1(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.toSet(iterable);
    }
}
