// Stand-in for an obfuscated copy of kotlin-reflect's TypeConstructor (f = getDeclarationDescriptor, a type parameter as zl.p0_2): wraps the real one.
package tn;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;

public class l0_2 extends TypeHead {
    public l0_2(TypeConstructor real) {
        super(real);
    }

    public Object f() {
        ClassifierDescriptor descriptor = real.getDeclarationDescriptor();
        return descriptor instanceof TypeParameterDescriptor ? new zl.p0_2((TypeParameterDescriptor) descriptor) : descriptor;
    }
}
