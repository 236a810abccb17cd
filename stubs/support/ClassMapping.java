// Stand-in for an obfuscated copy of Kotlin's JvmClassMappingKt (hands on to the real one).
package support;

import kotlin.jvm.JvmClassMappingKt;

import reflection.TypeReference;

public final class ClassMapping {
    private ClassMapping() {
    }

    /** KClass.java */
    public static Class javaClassOf(TypeReference type) {
        return JvmClassMappingKt.getJavaClass(type.kClass);
    }
}
