// Stand-in for an obfuscated copy of kotlin-reflect's float, double and boolean constant values: wraps the real one for the boxed value's kind.
package hn;

import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;

public class PrimitiveValue extends ConstValue {
    public PrimitiveValue(Object value) {
        super(of(value));
    }

    private static ConstantValue<?> of(Object value) {
        if (value instanceof Float) {
            return new kotlin.reflect.jvm.internal.impl.resolve.constants.FloatValue((Float) value);
        }
        if (value instanceof Double) {
            return new kotlin.reflect.jvm.internal.impl.resolve.constants.DoubleValue((Double) value);
        }
        if (value instanceof Boolean) {
            return new kotlin.reflect.jvm.internal.impl.resolve.constants.BooleanValue((Boolean) value);
        }
        throw new IllegalArgumentException("Not a float, double or boolean: " + value);
    }
}
