// Stand-in for kotlin-reflect's set of annotation argument types visited as plain constants (ReflectKotlinClass).
package reflectsource;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ConstantTypes {
    private ConstantTypes() {}

    public static final Set<Class<?>> types = Collections.unmodifiableSet(new HashSet<>(Arrays.<Class<?>>asList(
            Integer.class, Character.class, Byte.class, Long.class, Short.class, Boolean.class, Double.class, Float.class,
            int[].class, char[].class, byte[].class, long[].class, short[].class, boolean[].class, double[].class, float[].class,
            Class.class, String.class)));
}
