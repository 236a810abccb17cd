// Stand-in for an obfuscated grab-bag of one-argument Kotlin lambdas; kind 20 renders a value as text.
package gk;

import kotlin.jvm.functions.Function1;

public final class f_2 implements Function1 {
    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 20:
                return String.valueOf(value);
            default:
                throw new IllegalStateException("No lambda body for kind " + kind);
        }
    }
}
