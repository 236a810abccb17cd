// Stand-in for an obfuscated copy of Kotlin's List.single (hands on to the real one).
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListExtensions {
    private ListExtensions() {
    }

    public static Object single(List list) {
        return CollectionsKt.single(list);
    }
}
