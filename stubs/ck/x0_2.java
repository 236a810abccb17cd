// Stand-in for an obfuscated copy of expo-updates' UpdateResponse: a = header data, b = manifest part, c = directive part.
package ck;

import app.updates.loader.y0_2;
import app.updates.loader.z0_2;

public class x0_2 {
    public final ek.f_2 a;
    public final z0_2 b;
    public final y0_2 c;

    public x0_2(ek.f_2 responseHeaderData, z0_2 manifestPart, y0_2 directivePart) {
        this.a = responseHeaderData;
        this.b = manifestPart;
        this.c = directivePart;
    }
}
