// Stand-in for an obfuscated copy of kotlinx.serialization's PolymorphicKind: OPEN is the real PolymorphicKind.OPEN.
package uo;

public final class PolymorphicKind {
    public static final kotlinx.serialization.descriptors.PolymorphicKind.OPEN OPEN = kotlinx.serialization.descriptors.PolymorphicKind.OPEN.INSTANCE;

    private PolymorphicKind() {
    }
}
