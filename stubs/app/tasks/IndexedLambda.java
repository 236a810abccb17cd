// Stand-in for an R8-merged lambda class (one class, the lambda chosen by kind): 3 takes each ranged media call and does nothing with it, 4 formats one byte as two lowercase hex digits.
package app.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndexedLambda implements Function1<Object, Object> {
    private final int kind;

    public IndexedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 3:
                return Unit.INSTANCE;
            case 4:
                return String.format("%02x", (Byte) value);
            default:
                throw new IllegalStateException("IndexedLambda kind " + kind);
        }
    }
}
