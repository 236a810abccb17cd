// Stand-in for an obfuscated copy of Kotlin's CollectionsKt (collectionSizeOrDefault).
package uk;

import java.util.Collection;

public final class m_2 {
    private m_2() {}

    /** collectionSizeOrDefault */
    public static int O(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
