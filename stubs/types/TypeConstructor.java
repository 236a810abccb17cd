// Stand-in for kotlin-reflect's TypeConstructor under the name the recovered code uses: wraps the real one.
package types;

import java.util.ArrayList;
import java.util.List;

import descriptors.CounterSource;

public final class TypeConstructor {
    public final kotlin.reflect.jvm.internal.impl.types.TypeConstructor constructor;

    public TypeConstructor(kotlin.reflect.jvm.internal.impl.types.TypeConstructor constructor) {
        this.constructor = constructor;
    }

    /** The type constructor of a Java class's Kotlin class descriptor, as kotlin-reflect builds it. */
    public static TypeConstructor of(Class<?> clazz) {
        kotlin.reflect.jvm.internal.KClassImpl kClass =
                (kotlin.reflect.jvm.internal.KClassImpl) kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(clazz);
        return new TypeConstructor(kClass.getDescriptor().getTypeConstructor());
    }

    /** The declared type parameters, in order. */
    public List<CounterSource> getParameters() {
        List<CounterSource> parameters = new ArrayList<>();
        for (kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor parameter : constructor.getParameters()) {
            parameters.add(new CounterSource(parameter));
        }
        return parameters;
    }
}
