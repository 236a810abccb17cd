// Stand-in for an R8-merged Kotlin lambda class (Function1) switching on kind; kind 9 is { it.cause } over a Throwable.
package lambdas;

import kotlin.jvm.functions.Function1;

public final class JoinTransformer implements Function1 {
    public final int kind;

    public JoinTransformer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 9:
                return ((Throwable) value).getCause();
            default:
                throw new IllegalStateException("JoinTransformer kind " + kind);
        }
    }
}
