// Stand-in for Kotlin stdlib helpers an obfuscated build inlined (enum-parameter null check, string builders).
package app.util;

public final class StringUtils {
    private StringUtils() {
    }

    /** A non-null enum parameter unboxed to its 1-based int; 0 stands for null. */
    public static void checkNotZero(int value, String paramName) {
        if (value == 0) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, paramName);
        }
    }

    public static StringBuilder builderOf(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /** prefix + value + suffix, e.g. ("L", "java/lang/String", ';') gives "Ljava/lang/String;". */
    public static String surround(char suffix, String prefix, String value) {
        return prefix + value + suffix;
    }
}
