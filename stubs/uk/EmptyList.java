// Stand-in for Kotlin's kotlin.collections.EmptyList: INSTANCE is the stdlib's empty list.
package uk;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyList {
    private EmptyList() {}

    public static final List INSTANCE = CollectionsKt.emptyList();
}
