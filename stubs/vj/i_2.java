// Stand-in for an obfuscated copy of kotlin-reflect's ErrorType: a simple type with no parameters, standing where a type cannot be computed.
package vj;

import java.util.Collections;
import java.util.List;

public final class i_2 extends tj.a0_2 {
    public final String debugMessage;

    public i_2(String debugMessage) {
        super(new tj.x0_2.TypeConstructor() {
            @Override
            public List<zh.p0_2> a() {
                return Collections.emptyList();
            }

            @Override
            public zh.h g() {
                return null;
            }
        }, Collections.<tj.o0_2>emptyList());
        this.debugMessage = debugMessage;
    }

    @Override
    public String toString() {
        return debugMessage;
    }
}
