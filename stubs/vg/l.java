// Stand-in for an obfuscated copy of Kotlin's CollectionsKt: K0 is throwIndexOverflow, G0 is listOf(vararg).
package vg;

import kotlin.collections.CollectionsKt;

public final class l {
    private l() {}

    public static void K0() {
        CollectionsKt.throwIndexOverflow();
    }

    public static java.util.List G0(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
