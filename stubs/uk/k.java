// Stand-in for an obfuscated copy of Kotlin's CollectionsKt (iterable helpers).
package uk;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class k {
    private k() {}

    /** toSet */
    public static java.util.Set J0(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    /** toList */
    public static List F0(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** chunked by SQLite's 999 bound-argument limit */
    public static <T> List<List<T>> Z(Iterable<? extends T> items) {
        return CollectionsKt.chunked(items, 999);
    }

    /** distinct */
    public static <T> List<T> b0(Iterable<? extends T> items) {
        return CollectionsKt.distinct(items);
    }

    /** contains(iterable, element) */
    public static boolean a0(Iterable items, Object element) {
        return CollectionsKt.contains(items, element);
    }

    /** first */
    public static Object f0(Iterable items) {
        return CollectionsKt.first(items);
    }

    /** singleOrNull */
    public static Object w0(Iterable items) {
        return CollectionsKt.singleOrNull(items);
    }

    /** single */
    public static Object u0(Iterable items) {
        return CollectionsKt.single(items);
    }

    /** lastOrNull */
    public static Object p0(List items) {
        return CollectionsKt.lastOrNull(items);
    }

    /** getOrNull(index) */
    public static Object j0(int index, List items) {
        return CollectionsKt.getOrNull(items, index);
    }

    /** single */
    public static Object v0(Iterable iterable) {
        return CollectionsKt.single(iterable);
    }

    /** plus */
    public static List s0(java.util.Collection collection, Iterable elements) {
        return CollectionsKt.plus(collection, elements);
    }
}
