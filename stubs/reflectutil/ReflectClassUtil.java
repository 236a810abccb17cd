// Stand-in for kotlin-reflect's ReflectClassUtilKt under a recovered name (classId of a Java class).
package reflectutil;

import names.ClassIdentifier;

public final class ReflectClassUtil {
    private ReflectClassUtil() {}

    public static ClassIdentifier classIdOf(Class<?> type) {
        return new ClassIdentifier(kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt.getClassId(type));
    }
}
