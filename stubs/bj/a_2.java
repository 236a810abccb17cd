// Stand-in for an obfuscated copy of kotlin-reflect helpers: G is tryLoadClass (null when the class does not load), y the annotations a Java field carries.
package bj;

import java.util.Arrays;
import java.util.List;

public final class a_2 {
    private a_2() {
    }

    public static Class<?> G(ClassLoader loader, String name) {
        try {
            return Class.forName(name, false, loader);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static List<java.lang.annotation.Annotation> y(Object context, fm.t_2 member) {
        return Arrays.asList(member.field.getDeclaredAnnotations());
    }
}
