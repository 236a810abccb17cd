// Stand-in for kotlin-reflect's JavaToKotlinClassMap under a recovered name: javaToKotlin.get(name) answers through the real map.
package platformmap;

import names.ClassIdentifier;
import names.UnsafeName;

public final class JavaToKotlinMap {
    private JavaToKotlinMap() {}

    /** The Java-to-Kotlin class map, read by unsafe fully qualified name. */
    public static final class Lookup {
        public ClassIdentifier get(Object key) {
            if (!(key instanceof UnsafeName)) {
                return null;
            }
            UnsafeName name = (UnsafeName) key;
            if (!name.fqName.isSafe()) {
                return null;
            }
            kotlin.reflect.jvm.internal.impl.name.ClassId id = kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap.INSTANCE.mapJavaToKotlin(name.fqName.toSafe());
            return id == null ? null : new ClassIdentifier(id);
        }
    }

    public static final Lookup javaToKotlin = new Lookup();
}
