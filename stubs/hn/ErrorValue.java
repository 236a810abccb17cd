// Stand-in for an obfuscated copy of kotlin-reflect's ErrorValue.ErrorValueWithMessage: wraps the real one.
package hn;

public class ErrorValue extends ConstValue {
    public ErrorValue(String message) {
        super(kotlin.reflect.jvm.internal.impl.resolve.constants.ErrorValue.Companion.create(message));
    }
}
