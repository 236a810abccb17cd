// Stand-in for a copy of Kotlin's kotlin.collections.CollectionsKt (firstOrNull).
package collections;

import java.util.List;

public final class CollectionsKt {
    private CollectionsKt() {}

    public static Object firstOrNull(List list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }
}
