// Stand-in for an obfuscated copy of Kotlin's collection builders: a is buildList's build, y is setOf(element).
package uk;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class d0 {
    private d0() {
    }

    /** build: the built list, read-only. */
    public static List a(List builder) {
        return Collections.unmodifiableList(builder);
    }

    /** setOf(element) */
    public static Set y(Object element) {
        return Collections.singleton(element);
    }
}
