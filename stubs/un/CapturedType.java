// Stand-in for an obfuscated copy of kotlin-reflect's NewCapturedType: wraps the real one.
package un;

import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedType;

public class CapturedType extends tn.PlainType implements wn.CapturedTypeModel {
    public CapturedType(NewCapturedType real) {
        super(real);
    }
}
