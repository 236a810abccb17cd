// Stand-in for an obfuscated copy of Kotlin's ExceptionsKt: c is addSuppressed.
package x7;

public final class b_2 {
    private b_2() {}

    public static void c(Throwable exception, Throwable suppressed) {
        kotlin.ExceptionsKt.addSuppressed(exception, suppressed);
    }
}
