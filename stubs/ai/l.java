// Stand-in for an obfuscated merged Function0 lambda class of kotlin-reflect; kind 27 is the type-parameter eraser's lazy error bound.
package ai;

import kotlin.jvm.functions.Function0;

public final class l implements Function0<Object> {
    private final int kind;
    private final Object target;

    public l(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 27:
                return new vj.i_2("Can't compute erased upper bound of type parameter `" + target + "`");
            default:
                throw new IllegalStateException("lambda kind " + kind);
        }
    }
}
