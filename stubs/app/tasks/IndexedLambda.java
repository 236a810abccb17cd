// Stand-in for an R8-merged one-argument lambda class (kind picks the body); kind 4 formats a byte as two lowercase hex digits.
package app.tasks;

import kotlin.jvm.functions.Function1;

public final class IndexedLambda implements Function1<Object, Object> {
    private final int kind;

    public IndexedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 4:
                return String.format("%02x", (Byte) value);
            default:
                throw new IllegalStateException("IndexedLambda kind " + kind);
        }
    }
}
