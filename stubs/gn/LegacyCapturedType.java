// Stand-in for an obfuscated copy of kotlin-reflect's old-inference CapturedType: wraps the real one.
package gn;

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedType;

public class LegacyCapturedType extends tn.PlainType implements wn.CapturedTypeModel {
    public LegacyCapturedType(CapturedType real) {
        super(real);
    }
}
