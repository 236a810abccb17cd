// Stand-in for an obfuscated copy of kotlin-reflect's IntValue: wraps the real one.
package hn;

public class IntValue extends ConstValue {
    public IntValue(int value) {
        super(new kotlin.reflect.jvm.internal.impl.resolve.constants.IntValue(value));
    }
}
