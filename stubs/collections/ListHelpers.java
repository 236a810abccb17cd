// Stand-in for an obfuscated copy of Kotlin's CollectionsKt.firstOrNull (hands on to the real one).
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListHelpers {
    private ListHelpers() {}

    public static <T> T firstOrNull(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }
}
