// Stand-in for an obfuscated copy of kotlinx.serialization's PolymorphicSerializer: the serializer of an open polymorphic base class.
package so;

import kotlin.reflect.KClass;

public class PolymorphicSerializer {
    public final KClass<?> baseClass;

    public PolymorphicSerializer(KClass<?> baseClass) {
        this.baseClass = baseClass;
    }
}
