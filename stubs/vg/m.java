// Stand-in for an obfuscated copy of Kotlin's collectionSizeOrDefault.
package vg;

import java.util.Collection;

public final class m {
    private m() {}

    public static int L0(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
