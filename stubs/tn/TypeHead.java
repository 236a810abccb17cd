// Stand-in for an obfuscated copy of kotlin-reflect's TypeConstructor: wraps the real one (parameters, declaration).
package tn;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;

public class TypeHead implements wn.ConstructorModel {
    public final TypeConstructor real;

    public TypeHead(TypeConstructor real) {
        this.real = real;
    }

    public List parameters() {
        ArrayList result = new ArrayList();
        for (TypeParameterDescriptor parameter : real.getParameters()) {
            result.add(new zl.TypeParamDescriptor(parameter));
        }
        return result;
    }

    public zl.ClassifierDecl declaration() {
        return zl.ClassifierDecl.wrap(real.getDeclarationDescriptor());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TypeHead && real.equals(((TypeHead) other).real);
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
