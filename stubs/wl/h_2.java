// Stand-in for an obfuscated copy of kotlin-reflect's KotlinBuiltIns: e the name "value"; r the primitive type a classifier names (null for any other).
package wl;

import kotlin.reflect.jvm.internal.impl.name.Name;

public final class h_2 {
    private h_2() {
    }

    public static final cn.e_2 e = new cn.e_2(Name.identifier("value"));

    private static final java.util.Set<String> PRIMITIVES = new java.util.HashSet<>(java.util.Arrays.asList(
            "kotlin/Boolean", "kotlin/Char", "kotlin/Byte", "kotlin/Short", "kotlin/Int", "kotlin/Float", "kotlin/Long", "kotlin/Double"));

    public static String r(zl.h_2 classifier) {
        String id = classifier.classId == null ? null : classifier.classId.real.asString();
        return id != null && PRIMITIVES.contains(id) ? id.substring("kotlin/".length()).toUpperCase(java.util.Locale.ROOT) : null;
    }
}
