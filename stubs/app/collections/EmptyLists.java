// Stand-in for Kotlin stdlib's EmptyList singleton.
package app.collections;

import java.util.List;

public final class EmptyLists {
    public static final List EMPTY = kotlin.collections.CollectionsKt.emptyList();

    private EmptyLists() {
    }
}
