// Stand-in for an obfuscated copy of kotlin-reflect's erasure type attributes: e the type parameters already being erased, f the type whose flexible bounds are erased.
package ri;

import java.util.Set;

public class a {
    public final Set<zh.p0_2> e;
    public final tj.a0_2 f;

    public a(Set<zh.p0_2> visitedTypeParameters, tj.a0_2 defaultType) {
        this.e = visitedTypeParameters;
        this.f = defaultType;
    }
}
