// Stand-in for an obfuscated copy of kotlin-reflect's TypeParameterDescriptor under its other name: wraps the real one.
package zl;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;

public class p0_2 extends TypeParamDescriptor {
    public p0_2(TypeParameterDescriptor real) {
        super(real);
    }
}
