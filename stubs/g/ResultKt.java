// Stand-in for an obfuscated copy of Kotlin's kotlin.ResultKt: createFailure boxes an exception as tk.Failure, throwOnFailure throws a boxed one.
package g;

import tk.Failure;

public final class ResultKt {
    private ResultKt() {}

    /** Throws the exception of a failed result, boxed here or by Kotlin. */
    public static void throwOnFailure(Object result) {
        if (result instanceof Failure) {
            throw ResultKt.<RuntimeException>sneaky(((Failure) result).exception);
        }
        kotlin.ResultKt.throwOnFailure(result);
    }

    private static <T extends Throwable> T sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static Object createFailure(Throwable exception) {
        return new Failure(exception);
    }
}
