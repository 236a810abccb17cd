// Stand-in for an obfuscated copy of Kotlin's kotlin.ResultKt (C = throwOnFailure, h = createFailure), over the real Result.
package g;

public final class f_2 {
    private f_2() {}

    /** throwOnFailure: rethrows the exception of a failed result (Kotlin's, or the tk.Failure copy). */
    public static void C(Object result) {
        if (result instanceof tk.Failure) {
            Throwable exception = ((tk.Failure) result).exception;
            throw f_2.<RuntimeException>sneaky(exception);
        }
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** createFailure: Kotlin's boxed failure, so a real Continuation.resumeWith takes it as one. */
    public static Object h(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable exception) throws T {
        throw (T) exception;
    }
}
