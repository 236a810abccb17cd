// Stand-in for Kotlin's NoWhenBranchMatchedException as the shrunk build merged it (the int is the merged-class kind).
package app.errors;

import kotlin.NoWhenBranchMatchedException;

public class UnexpectedValueException extends NoWhenBranchMatchedException {
    public final int kind;

    public UnexpectedValueException(int kind) {
        this.kind = kind;
    }
}
