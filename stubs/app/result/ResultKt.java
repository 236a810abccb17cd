// Stand-in for a copy of Kotlin's kotlin.ResultKt (createFailure).
package app.result;

import app.core.ResultFailure;

public final class ResultKt {
    private ResultKt() {}

    public static ResultFailure createFailure(Throwable exception) {
        return new ResultFailure(exception);
    }
}
