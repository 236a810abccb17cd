// Stand-in for an obfuscated copy of kotlin-reflect's SourceElement: B is NO_SOURCE.
package zl;

public final class l0_2 {
    public static final l0_2 B = new l0_2();

    private l0_2() {
    }
}
