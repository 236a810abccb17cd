// Stand-in for an obfuscated copy of Kotlin's ResultKt: checkResult is throwOnFailure.
package common;

import kotlin.ResultKt;

public final class Helpers {
    private Helpers() {}

    public static void checkResult(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
