// Stand-in for an obfuscated merged helper class; n is Kotlin's createFailure (boxes an exception as a Result failure).
package zf;

public final class y_2 {
    private y_2() {}

    public static ug.j_2 n(Throwable exception) {
        return new ug.j_2(exception);
    }
}
