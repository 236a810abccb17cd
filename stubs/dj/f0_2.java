// Stand-in for an obfuscated merged exception: Kotlin's NoWhenBranchMatchedException (int kind), Bolts' ExecutorException (a cause) and kotlin-reflect protobuf's UninitializedMessageException (no argument).
package dj;

public class f0_2 extends RuntimeException {
    public f0_2(int kind) {
        super();
    }

    /** A message built with required fields missing. */
    public f0_2() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }

    /** An exception thrown by an executor. */
    public f0_2(Exception cause) {
        super("An exception was thrown by an Executor", cause);
    }
}
