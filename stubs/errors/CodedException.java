// Stand-in for an R8-merged exception class; kind 21 is Kotlin's NoWhenBranchMatchedException.
package errors;

import kotlin.NoWhenBranchMatchedException;

public class CodedException extends NoWhenBranchMatchedException {
    public final int kind;

    public CodedException(int kind) {
        super(kind == 21 ? null : "kind " + kind);
        this.kind = kind;
    }
}
