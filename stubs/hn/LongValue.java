// Stand-in for an obfuscated copy of kotlin-reflect's LongValue: wraps the real one.
package hn;

public class LongValue extends ConstValue {
    public LongValue(long value) {
        super(new kotlin.reflect.jvm.internal.impl.resolve.constants.LongValue(value));
    }
}
