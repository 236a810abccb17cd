// Stand-in for a copy of Kotlin's exception helpers (kotlin.ExceptionsKt.stackTraceToString).
package support;

import kotlin.ExceptionsKt;

public final class SqlArgs {
    private SqlArgs() {}

    public static String stackTraceToString(Throwable error) {
        return ExceptionsKt.stackTraceToString(error);
    }
}
