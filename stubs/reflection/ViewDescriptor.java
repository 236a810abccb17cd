// Stand-in for an obfuscated copy of Kotlin's KClass reference to a type, under the other build's name (the view class an Expo view manager builds).
package reflection;

import kotlin.reflect.KClass;

public final class ViewDescriptor {
    public final KClass<?> kClass;

    public ViewDescriptor(KClass<?> kClass) {
        this.kClass = kClass;
    }

    @Override
    public String toString() {
        return kClass.toString();
    }
}
