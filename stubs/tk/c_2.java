// Stand-in for an obfuscated copy of kotlinx.serialization's PolymorphicKind (d is OPEN).
package tk;

import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialKind;

public final class c_2 {
    public static final SerialKind d = PolymorphicKind.OPEN.INSTANCE;

    private c_2() {}
}
