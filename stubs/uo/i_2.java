// Stand-in for an obfuscated copy of kotlinx.serialization's SerialKind.CONTEXTUAL (y): wraps the real kind.
package uo;

import kotlinx.serialization.descriptors.SerialKind;

public final class i_2 {
    public static final i_2 y = new i_2(SerialKind.CONTEXTUAL.INSTANCE);
    public final SerialKind real;

    private i_2(SerialKind real) {
        this.real = real;
    }
}
