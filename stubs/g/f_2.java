// Stand-in for an obfuscated copy of Kotlin's kotlin.ResultKt (createFailure).
package g;

public final class f_2 {
    private f_2() {}

    /** createFailure */
    public static Object h(Throwable exception) {
        return new tk.j_2(exception);
    }
}
