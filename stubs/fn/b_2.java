// Stand-in for an obfuscated R8-merged Function2; kind 0 is DescriptorEquivalenceForOverrides' callable check: the pair is (first, second) exactly.
package fn;

import kotlin.jvm.functions.Function2;

public final class b_2 implements Function2<Object, Object, Boolean> {
    public final int kind;
    public final zl.b_2 first;
    public final zl.b_2 second;

    public b_2(int kind, zl.b_2 first, zl.b_2 second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Boolean invoke(Object a, Object b) {
        if (kind != 0) {
            throw new IllegalStateException("Unknown lambda kind " + kind);
        }
        return a == first.real && b == second.real;
    }
}
