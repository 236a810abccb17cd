// Stand-in for a copy of Kotlin's array/collection builders (CollectionsKt.listOf over an array, also as asList) and its index-overflow error.
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ArrayUtils {
    private ArrayUtils() {}

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List asList(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** Kotlin's CollectionsKt.throwIndexOverflow: an index counter passed Int.MAX_VALUE. */
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
