// Stand-in for an obfuscated copy of kotlin-reflect's UnwrappedType: wraps the real one.
package tn;

import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;

public class FinalType extends TypeBase {
    public FinalType(UnwrappedType real) {
        super(real);
    }

    @Override
    public FinalType unwrap() {
        return this;
    }
}
