// Stand-in for an obfuscated copy of Kotlin's SetsKt builder helper (build a SetBuilder into a read-only set).
package uk;

import java.util.Set;

import vk.HashSetBuilder;

public final class SetOps {
    private SetOps() {
    }

    /** build(SetBuilder) */
    public static Set build(HashSetBuilder builder) {
        return builder.build();
    }
}
