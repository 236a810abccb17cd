// Stand-in for an obfuscated copy of kotlin-reflect's StringValue: wraps the real one.
package hn;

public class StringValue extends ConstValue {
    public StringValue(String value) {
        super(new kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue(value));
    }
}
