// Stand-in for a readable-named copy of Kotlin's ResultKt: failure is createFailure, throwIfFailure is throwOnFailure.
package results;

public final class Outcomes {
    private Outcomes() {
    }

    public static Object failure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static void throwIfFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
