// Stand-in for Kotlin's NoWhenBranchMatchedException under an invented name (thrown by an exhaustive when that matched nothing).
package errors;

import kotlin.NoWhenBranchMatchedException;

public class UnreachableBranchException extends NoWhenBranchMatchedException {
    public UnreachableBranchException(int site) {
        super("No branch matched (site " + site + ")");
    }
}
