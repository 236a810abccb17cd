// Stand-in for an obfuscated copy of kotlin-reflect's ClassifierDescriptor: wraps the real one; wrap picks the class or type-parameter wrapper.
package zl;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;

public class ClassifierDecl {
    public final ClassifierDescriptor real;

    public ClassifierDecl(ClassifierDescriptor real) {
        this.real = real;
    }

    public static ClassifierDecl wrap(ClassifierDescriptor real) {
        if (real == null) {
            return null;
        }
        if (real instanceof ClassDescriptor) {
            return new ClassDecl((ClassDescriptor) real);
        }
        if (real instanceof TypeParameterDescriptor) {
            return new TypeParamDescriptor((TypeParameterDescriptor) real);
        }
        return new ClassifierDecl(real);
    }

    public tn.PlainType defaultType() {
        return (tn.PlainType) tn.Types.wrap(real.getDefaultType());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassifierDecl && real.equals(((ClassifierDecl) other).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
