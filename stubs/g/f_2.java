// Stand-in for an obfuscated grab-bag: h is Kotlin's ResultKt.createFailure, d is Guava's Ints.asList.
package g;

import java.util.List;

import com.google.common.primitives.Ints;

public final class f_2 {
    private f_2() {}

    /** createFailure */
    public static Object h(Throwable exception) {
        return new tk.j_2(exception);
    }

    /** Ints.asList */
    public static List<Integer> d(int... values) {
        return Ints.asList(values);
    }
}
