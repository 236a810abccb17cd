// Stand-in for an obfuscated copy of Kotlin's NoWhenBranchMatchedException.
package dj;

public class f0_2 extends RuntimeException {
    public f0_2(int kind) {
        super();
    }
}
