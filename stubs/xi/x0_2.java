// Stand-in for an obfuscated copy of kotlin-reflect's metadata ProtoBuf.TypeTable (l = bitField, m = type list, n = firstNullable).
package xi;

import java.util.List;

public final class x0_2 {
    public final int l;
    public final List<r0_2> m;
    public final int n;

    public x0_2(int bitField, List<r0_2> types, int firstNullable) {
        this.l = bitField;
        this.m = types;
        this.n = firstNullable;
    }
}
