// Stand-in for an obfuscated copy of Kotlin's Intrinsics.checkNotNullParameter (name first, value second).
package app.checks;

import kotlin.jvm.internal.Intrinsics;

public final class ParameterChecks {
    private ParameterChecks() {}

    public static void checkParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
