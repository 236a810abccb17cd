// Stand-in for an obfuscated copy of Kotlin's NoWhenBranchMatchedException.
package bq;

public class f_2 extends RuntimeException {
    public f_2(int kind) {
        super();
    }
}
