// Stand-in for an obfuscated copy of Guava's ImmutableList: u is of(element).
package ql;

import com.google.common.collect.ImmutableList;

public final class g0 {
    private g0() {}

    public static ImmutableList u(Object element) {
        return ImmutableList.of(element);
    }
}
