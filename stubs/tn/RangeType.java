// Stand-in for an obfuscated copy of kotlin-reflect's FlexibleType: wraps the real one (lower and upper bounds).
package tn;

import kotlin.reflect.jvm.internal.impl.types.FlexibleType;

public class RangeType extends FinalType {
    public final PlainType lower;
    public final PlainType upper;

    public RangeType(FlexibleType real) {
        super(real);
        this.lower = (PlainType) Types.wrap(real.getLowerBound());
        this.upper = (PlainType) Types.wrap(real.getUpperBound());
    }
}
