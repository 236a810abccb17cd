// Stand-in for an obfuscated grab-bag: Kotlin's ResultKt (h = createFailure as the tk.j_2 copy, C = throwOnFailure) and Guava's Ints.asList (d).
package g;

import java.util.List;

import com.google.common.primitives.Ints;

public final class f_2 {
    private f_2() {}

    /** createFailure */
    public static Object h(Throwable exception) {
        return new tk.j_2(exception);
    }

    /** throwOnFailure: rethrows the exception of a failed result (Kotlin's, or a copy's). */
    public static void C(Object result) {
        if (result instanceof tk.j_2) {
            throw f_2.<RuntimeException>sneaky(((tk.j_2) result).exception);
        }
        if (result instanceof tk.Failure) {
            throw f_2.<RuntimeException>sneaky(((tk.Failure) result).exception);
        }
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** Ints.asList */
    public static List<Integer> d(int... values) {
        return Ints.asList(values);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable exception) throws T {
        throw (T) exception;
    }
}
