// Stand-in for Kotlin's arrayListOf(vararg elements).
package collections;

import java.util.ArrayList;

public final class ListBuilders {
    private ListBuilders() {}

    public static ArrayList toArrayList(Object[] elements) {
        return kotlin.collections.CollectionsKt.arrayListOf(elements);
    }
}
