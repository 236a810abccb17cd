// Stand-in for an obfuscated copy of list factories: u is of(element) (Guava's ImmutableList), i and d Kotlin's createListBuilder and build.
package ql;

import com.google.common.collect.ImmutableList;

public final class g0 {
    private g0() {}

    public static ImmutableList u(Object element) {
        return ImmutableList.of(element);
    }

    /** createListBuilder */
    public static vk.c_2 i() {
        return new vk.c_2();
    }

    /** build: the builder's items as a read-only list */
    public static uk.e_2 d(vk.c_2 builder) {
        return new uk.e_2(builder);
    }
}
