// Stand-in for an obfuscated copy of kotlinx.serialization's PolymorphicSerializer: the serializer of an open polymorphic base class (this build's name for d_2, which it extends).
package so;

import kotlin.reflect.KClass;

public class PolymorphicSerializer extends d_2 {
    public final KClass<?> baseClass;

    public PolymorphicSerializer(KClass<?> baseClass) {
        super(baseClass);
        this.baseClass = baseClass;
    }
}
