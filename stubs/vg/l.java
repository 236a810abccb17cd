// Stand-in for an obfuscated copy of Kotlin's CollectionsKt: K0 is throwIndexOverflow.
package vg;

import kotlin.collections.CollectionsKt;

public final class l {
    private l() {}

    public static void K0() {
        CollectionsKt.throwIndexOverflow();
    }
}
