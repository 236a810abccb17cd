// Stand-in for an obfuscated merged exception: Kotlin's NoWhenBranchMatchedException (int kind) and Bolts' ExecutorException (a cause).
package dj;

public class f0_2 extends RuntimeException {
    public f0_2(int kind) {
        super();
    }

    /** An exception thrown by an executor. */
    public f0_2(Exception cause) {
        super("An exception was thrown by an Executor", cause);
    }
}
