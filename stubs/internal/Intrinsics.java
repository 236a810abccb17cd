// Stand-in for an obfuscated copy of Kotlin's Intrinsics: checkNotNull throws as Kotlin's does.
package internal;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }
}
