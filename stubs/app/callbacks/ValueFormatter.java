// Stand-in for an R8-merged one-argument lambda class (the lambda chosen by kind): 8 formats one byte as two lowercase hex digits.
package app.callbacks;

import kotlin.jvm.functions.Function1;

public final class ValueFormatter implements Function1<Object, Object> {
    private final int kind;

    public ValueFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 8) {
            return String.format("%02x", (Byte) value);
        }
        throw new IllegalStateException("ValueFormatter kind " + kind);
    }
}
