// Stand-in for an obfuscated copy of Kotlin's CollectionsKt.throwIndexOverflow.
package app.lists;

import kotlin.collections.CollectionsKt;

public final class ArrayUtils {
    private ArrayUtils() {}

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
