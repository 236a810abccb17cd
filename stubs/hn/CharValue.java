// Stand-in for an obfuscated copy of kotlin-reflect's CharValue: wraps the real one.
package hn;

public class CharValue extends ConstValue {
    public CharValue(Character value) {
        super(new kotlin.reflect.jvm.internal.impl.resolve.constants.CharValue(value));
    }
}
