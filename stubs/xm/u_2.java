// Stand-in for an obfuscated copy of kotlin-reflect's ProtoBuf.EnumEntry: its annotations.
package xm;

import java.util.List;

public final class u_2 {
    public final List<Object> annotations;

    public u_2(List<Object> annotations) {
        this.annotations = annotations;
    }
}
