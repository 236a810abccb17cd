// Stand-in for an obfuscated copy of Kotlin's kotlin.ResultKt: createFailure boxes an exception as tk.Failure.
package g;

import tk.Failure;

public final class ResultKt {
    private ResultKt() {}

    public static Object createFailure(Throwable exception) {
        return new Failure(exception);
    }
}
