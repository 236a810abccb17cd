// Stand-in for an obfuscated copy of kotlin-reflect's ErrorType: wraps the real one.
package vn;

public class ErrorType extends tn.PlainType {
    public ErrorType(kotlin.reflect.jvm.internal.impl.types.error.ErrorType real) {
        super(real);
    }
}
