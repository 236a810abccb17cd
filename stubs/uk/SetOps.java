// Stand-in for an obfuscated copy of Kotlin's SetsKt builder helper (build a SetBuilder into a read-only set).
package uk;


import vk.HashSetBuilder;

public final class SetOps {
    private SetOps() {
    }

    /** build(SetBuilder) */
    public static HashSetBuilder build(HashSetBuilder builder) {
        return builder.build();
    }
}
