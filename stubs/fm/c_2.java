// Stand-in for an obfuscated copy of kotlin-reflect's ReflectClassUtilKt: a is Class.classId (hands on to the real one).
package fm;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;

public final class c_2 {
    private c_2() {
    }

    public static cn.b_2 a(Class<?> klass) {
        return new cn.b_2(ReflectClassUtilKt.getClassId(klass));
    }
}
