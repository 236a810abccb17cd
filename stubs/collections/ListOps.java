// Stand-in for an obfuscated copy of Kotlin's List.single (hands on to the real one).
package collections;

import java.util.List;

public final class ListOps {
    private ListOps() {
    }

    public static Object single(List list) {
        return kotlin.collections.CollectionsKt.single(list);
    }
}
