// Stand-in for an obfuscated copy of kotlin-reflect's DefinitelyNotNullType: wraps the real one; original is the wrapped type.
package tn;

import kotlin.reflect.jvm.internal.impl.types.DefinitelyNotNullType;

public class NonNullType extends PlainType {
    public final PlainType original;

    public NonNullType(DefinitelyNotNullType real) {
        super(real);
        this.original = (PlainType) Types.wrap(real.getOriginal());
    }
}
