// Stand-in for an obfuscated copy of kotlin-reflect's DescriptorEquivalenceForOverrides (x = INSTANCE, d = areTypeParametersEquivalent): hands on to the real one.
package fn;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorEquivalenceForOverrides;

public final class c_2 {
    public static final c_2 x = new c_2();

    private c_2() {
    }

    @SuppressWarnings("unchecked")
    public boolean d(zl.p0_2 first, zl.p0_2 second, boolean allowCopiesFromTheSameDeclaration, Function2 equivalentCallables) {
        return DescriptorEquivalenceForOverrides.INSTANCE.areTypeParametersEquivalent(first.real(), second.real(),
                allowCopiesFromTheSameDeclaration, equivalentCallables);
    }
}
