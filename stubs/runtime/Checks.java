// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics under another invented name: checkParam is checkNotNullParameter, name first.
package runtime;

public final class Checks {
    private Checks() {}

    public static void checkParam(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
