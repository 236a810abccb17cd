// Stand-in for an obfuscated copy of kotlin-reflect's unsigned constant values (UByte, UShort, UInt, ULong): wraps the real one.
package hn;

public class UnsignedValue extends ConstValue {
    public UnsignedValue(byte value) {
        super(new kotlin.reflect.jvm.internal.impl.resolve.constants.UByteValue(value));
    }

    public UnsignedValue(short value) {
        super(new kotlin.reflect.jvm.internal.impl.resolve.constants.UShortValue(value));
    }

    public UnsignedValue(int value) {
        super(new kotlin.reflect.jvm.internal.impl.resolve.constants.UIntValue(value));
    }

    public UnsignedValue(long value) {
        super(new kotlin.reflect.jvm.internal.impl.resolve.constants.ULongValue(value));
    }
}
