// Stand-in for an obfuscated copy of kotlin-reflect's old-inference CapturedTypeConstructorImpl: wraps the real one.
package gn;

public class CapturedTypeHead extends tn.TypeHead {
    public CapturedTypeHead(kotlin.reflect.jvm.internal.impl.types.TypeConstructor real) {
        super(real);
    }
}
