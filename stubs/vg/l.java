// Stand-in for an obfuscated copy of Kotlin's CollectionsKt: G0 is setOf(vararg), K0 is throwIndexOverflow.
package vg;

import kotlin.collections.CollectionsKt;

public final class l {
    private l() {}

    public static java.util.Set G0(Object[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }

    public static void K0() {
        CollectionsKt.throwIndexOverflow();
    }
}
