// Stand-in for an obfuscated copy of Cronet's InlineExecutionProhibitedException.
package bm;

import java.util.concurrent.RejectedExecutionException;

public final class j_2 extends RejectedExecutionException {
    public j_2() {
        super("Inline execution is prohibited for this request");
    }
}
