// Stand-in for an obfuscated copy of Kotlin's EmptyList; x is the instance.
package uk;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class t_2 {
    private t_2() {}

    public static final List x = CollectionsKt.emptyList();
}
