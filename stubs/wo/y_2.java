// Stand-in for an obfuscated copy of kotlinx.serialization's inline primitive descriptor (xo.l.a holds the JsonUnquotedLiteral one).
package wo;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class y_2 {
    public final SerialDescriptor descriptor;

    public y_2(SerialDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
