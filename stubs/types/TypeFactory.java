// Stand-in for kotlin-reflect's KotlinTypeFactory under an invented name: simpleType hands on to the real one.
package types;

import java.util.ArrayList;
import java.util.List;

public final class TypeFactory {
    private TypeFactory() {
    }

    public static PageRef simpleType(List<TypeProjection> arguments, Annotations annotations, TypeConstructor constructor, boolean nullable) {
        List<kotlin.reflect.jvm.internal.impl.types.TypeProjection> projections = new ArrayList<>();
        for (TypeProjection argument : arguments) {
            projections.add(argument.projection);
        }
        return new PageRef(kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory.simpleType(
                kotlin.reflect.jvm.internal.impl.types.TypeAttributesKt.toDefaultAttributes(annotations.annotations),
                constructor.constructor, projections, nullable));
    }
}
