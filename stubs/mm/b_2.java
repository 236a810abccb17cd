// Stand-in for an obfuscated copy of kotlin-reflect's annotation-argument helpers: c finds an annotation, a lists the enum entry names of its value.
package mm;

import java.util.ArrayList;

public final class b_2 {
    private b_2() {
    }

    public static Object c(am.b_2 annotated, Object fqName) {
        return annotated.annotation(fqName);
    }

    public static ArrayList<String> a(Object value, boolean onlyValue) {
        ArrayList<String> names = new ArrayList<>();
        if (value instanceof Iterable) {
            for (Object item : (Iterable<?>) value) {
                names.add(String.valueOf(item));
            }
        } else if (value instanceof Object[]) {
            for (Object item : (Object[]) value) {
                names.add(String.valueOf(item));
            }
        } else if (value != null) {
            names.add(String.valueOf(value));
        }
        return names;
    }
}
