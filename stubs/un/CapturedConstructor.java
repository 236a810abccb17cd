// Stand-in for an obfuscated copy of kotlin-reflect's NewCapturedTypeConstructor: wraps the real one.
package un;

public class CapturedConstructor extends tn.TypeHead {
    public CapturedConstructor(kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor real) {
        super(real);
    }
}
