// Stand-in for an obfuscated copy of kotlin-reflect's metadata ProtoBuf.Type.Builder (n = bitField, p = nullable, h = buildPartial).
package xi;

import java.util.ArrayList;
import java.util.List;

public final class q0_2 {
    public int n;
    public boolean p;
    public final List<r0_2> arguments = new ArrayList<>();

    public r0_2 h() {
        return new r0_2(n, p, new ArrayList<>(arguments));
    }
}
