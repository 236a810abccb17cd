// Stand-in for an obfuscated copy of Kotlin's collectionSizeOrDefault.
package uk;

import java.util.Collection;

public final class m_2 {
    private m_2() {}

    public static int O(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
