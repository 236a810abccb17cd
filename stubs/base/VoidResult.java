// Stand-in for an obfuscated copy of Kotlin's Unit (INSTANCE is the real Unit).
package base;

import kotlin.Unit;

public final class VoidResult {
    private VoidResult() {
    }

    public static final Unit INSTANCE = Unit.INSTANCE;
}
