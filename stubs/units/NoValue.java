// Stand-in for an obfuscated copy of Kotlin's Unit (INSTANCE is the real Unit).
package units;

import kotlin.Unit;

public final class NoValue {
    private NoValue() {
    }

    public static final Unit INSTANCE = Unit.INSTANCE;
}
