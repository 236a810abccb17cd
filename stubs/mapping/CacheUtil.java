// Stand-in for kotlin-reflect's JvmType under an invented name: wraps the real one; toString is its JVM descriptor.
package mapping;

public final class CacheUtil {
    public final kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType type;

    public CacheUtil(kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return type.toString();
    }
}
