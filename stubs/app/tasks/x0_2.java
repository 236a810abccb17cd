// Stand-in for an obfuscated merged lambda class of Function1s; kind 12 formats one byte as two lower-case hex digits (a digest's joinToString transform).
package app.tasks;

import kotlin.jvm.functions.Function1;

public final class x0_2 implements Function1<Object, Object> {
    public final int kind;

    public x0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 12:
                return String.format("%02x", (Byte) value);
            default:
                throw new IllegalStateException("lambda kind " + kind + " has no stand-in");
        }
    }
}
