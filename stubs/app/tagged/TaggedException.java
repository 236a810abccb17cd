// Stand-in for Kotlin's NoWhenBranchMatchedException under an invented name (thrown by an exhaustive when that matched nothing).
package app.tagged;

import kotlin.NoWhenBranchMatchedException;

public class TaggedException extends NoWhenBranchMatchedException {
    public TaggedException(int site) {
        super("No branch matched (site " + site + ")");
    }
}
