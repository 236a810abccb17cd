// Stand-in for kotlin-reflect's TypeProjection under the name the recovered code uses: a real star projection of a type parameter, or a real projection of a type with a variance.
package types;

import descriptors.CounterSource;

public final class TypeProjection {
    public final kotlin.reflect.jvm.internal.impl.types.TypeProjection projection;

    public TypeProjection(CounterSource typeParameter) {
        this.projection = new kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl(typeParameter.descriptor);
    }

    public TypeProjection(PageRef type, Variance variance) {
        this.projection = new kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl(variance.variance, type.type);
    }
}
