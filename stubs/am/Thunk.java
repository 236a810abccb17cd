// Stand-in for an obfuscated R8-merged kotlin-reflect Function0; kind 29 is the upper-bound eraser's lazy erroneous bound (an error type named after the owner).
package am;

import kotlin.jvm.functions.Function0;

public final class Thunk implements Function0 {
    public final int kind;
    public final Object owner;

    public Thunk(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        if (kind == 29) {
            return vn.ErrorUtils.createErrorType(vn.ErrorKind.CANNOT_COMPUTE_ERASED_BOUND, String.valueOf(owner));
        }
        throw new IllegalStateException("Thunk kind " + kind + " has no body here");
    }
}
