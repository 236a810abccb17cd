// Stand-in for an obfuscated copy of kotlin-reflect's KotlinType: wraps the real one (head = constructor, arguments, unwrap); Types.wrap picks the wrapper for a real type.
package tn;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;

public class TypeBase implements wn.TypeModel {
    public final KotlinType real;

    public TypeBase(KotlinType real) {
        this.real = real;
    }

    public TypeHead head() {
        return new TypeHead(real.getConstructor());
    }

    public List arguments() {
        List<TypeProjection> realArguments = real.getArguments();
        ArrayList result = new ArrayList(realArguments.size());
        for (TypeProjection argument : realArguments) {
            result.add(Projection.wrap(argument));
        }
        return result;
    }

    public FinalType unwrap() {
        return (FinalType) Types.wrap(real.unwrap());
    }

    public boolean isMarkedNullable() {
        return real.isMarkedNullable();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TypeBase && real.equals(((TypeBase) other).real);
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
