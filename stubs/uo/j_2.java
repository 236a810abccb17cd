// Stand-in for an obfuscated copy of kotlinx.serialization's StructureKind (E = OBJECT): wraps the real kind.
package uo;

import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;

public final class j_2 {
    public static final j_2 E = new j_2(StructureKind.OBJECT.INSTANCE);
    public final SerialKind real;

    private j_2(SerialKind real) {
        this.real = real;
    }
}
