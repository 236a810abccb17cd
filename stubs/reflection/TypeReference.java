// Stand-in for an obfuscated copy of Kotlin's KClass reference to a type (the view class an Expo view manager builds).
package reflection;

import kotlin.reflect.KClass;

public final class TypeReference {
    public final KClass<?> kClass;

    public TypeReference(KClass<?> kClass) {
        this.kClass = kClass;
    }

    @Override
    public String toString() {
        return kClass.toString();
    }
}
