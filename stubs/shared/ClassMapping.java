// Stand-in for Kotlin's JvmClassMappingKt under a recovered name (java class of a KClass, annotation class of an annotation).
package shared;

import java.lang.annotation.Annotation;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ClassMapping {
    private ClassMapping() {}

    public static <T> Class<T> toJavaClass(KClass<T> type) {
        return JvmClassMappingKt.getJavaClass(type);
    }

    public static <T extends Annotation> KClass<? extends T> annotationClass(T annotation) {
        return JvmClassMappingKt.getAnnotationClass(annotation);
    }
}
