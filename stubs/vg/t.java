// Stand-in for an obfuscated copy of Kotlin's kotlin.collections.EmptyList: k is the empty list.
package vg;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class t {
    private t() {}

    public static final List k = CollectionsKt.emptyList();
}
