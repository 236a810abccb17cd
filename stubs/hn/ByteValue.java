// Stand-in for an obfuscated copy of kotlin-reflect's ByteValue: wraps the real one.
package hn;

public class ByteValue extends ConstValue {
    public ByteValue(byte value) {
        super(new kotlin.reflect.jvm.internal.impl.resolve.constants.ByteValue(value));
    }
}
