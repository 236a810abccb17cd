// Stand-in for Kotlin's NoWhenBranchMatchedException under another invented name (thrown by an exhaustive when that matched nothing).
package errors;

import kotlin.NoWhenBranchMatchedException;

public class NoWhenBranchException extends NoWhenBranchMatchedException {
    public NoWhenBranchException(int site) {
        super("No branch matched (site " + site + ")");
    }
}
