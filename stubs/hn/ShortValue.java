// Stand-in for an obfuscated copy of kotlin-reflect's ShortValue: wraps the real one.
package hn;

public class ShortValue extends ConstValue {
    public ShortValue(short value) {
        super(new kotlin.reflect.jvm.internal.impl.resolve.constants.ShortValue(value));
    }
}
