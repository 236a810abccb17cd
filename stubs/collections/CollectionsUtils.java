// Stand-in for an obfuscated copy of Kotlin's listOf over an array.
package collections;

import java.util.List;

public final class CollectionsUtils {
    private CollectionsUtils() {
    }

    public static List asList(Object[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
