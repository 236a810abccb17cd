// Stand-in for an obfuscated copy of kotlin-reflect's metadata ProtoBuf.Type (r = newBuilder(prototype), b = isInitialized; flags bit 2 = has nullable).
package xi;

import java.util.ArrayList;
import java.util.List;

public final class r0_2 {
    public final int bitField;
    public final boolean nullable;
    public final List<r0_2> arguments;

    public r0_2(int bitField, boolean nullable, List<r0_2> arguments) {
        this.bitField = bitField;
        this.nullable = nullable;
        this.arguments = arguments;
    }

    public static q0_2 r(r0_2 prototype) {
        q0_2 builder = new q0_2();
        builder.n = prototype.bitField;
        builder.p = prototype.nullable;
        builder.arguments.addAll(prototype.arguments);
        return builder;
    }

    /** A type has no required fields of its own; it is initialized when its argument types are. */
    public boolean b() {
        for (r0_2 argument : arguments) {
            if (!argument.b()) {
                return false;
            }
        }
        return true;
    }
}
