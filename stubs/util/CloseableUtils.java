// Stand-in for an obfuscated helper that maps a Java class to its Kotlin class (JvmClassMappingKt.getKotlinClass).
package util;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class CloseableUtils {
    private CloseableUtils() {}

    public static <T> KClass<T> classInfo(Class<T> type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }
}
