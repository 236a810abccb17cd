// Stand-in for an obfuscated copy of Kotlin's kotlin.jvm.internal.Intrinsics (name first, value second).
package jl;

public final class Intrinsics {
    private Intrinsics() {}

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static boolean b(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void c(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    /**
     * Kotlin's checkNotNullExpressionValue takes the value first, so the two arguments are passed
     * on in swapped order.
     */
    public static void e(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void f(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
