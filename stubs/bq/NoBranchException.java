// Stand-in for an obfuscated copy of Kotlin's NoWhenBranchMatchedException (R8 gave its constructor a merge tag): extends the real one.
package bq;

public class NoBranchException extends kotlin.NoWhenBranchMatchedException {
    public final int kind;

    public NoBranchException(int kind) {
        this.kind = kind;
    }
}
